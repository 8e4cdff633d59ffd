package api;

import com.google.android.gms.common.api.Status;

/**
 * A result that tells whether its call succeeded.
 */
public interface StatusResult {
    Status getStatus();
}
