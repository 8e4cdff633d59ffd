/*
 * Lifecycle callbacks a screen forwards to its helper: pause, resume, destroy.
 */
package app.lifecycle;

/**
 * Follows a calculator screen's lifecycle: BaseActivity calls these when its helper is set.
 */
public interface ThemeHelper {
	void pause();

	void resume();

	void destroy();
}
