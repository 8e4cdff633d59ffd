/*
 * A single shared instance; the private constructor leaves getInstance as the only way to reach
 * it.
 */
package util;

/**
 * The one shared component that ll1 hands to each kl1 it builds.
 */
public final class DefaultComponent {
    private static final DefaultComponent INSTANCE = new DefaultComponent();

    private DefaultComponent() {
    }

    public static DefaultComponent getInstance() {
        return INSTANCE;
    }
}
