/*
 * Supplies as a Provider whatever value the shared Runtime.instance currently holds, read afresh
 * on each call.
 */
package app.logging;

import settings.Runtime;

public final class DefaultProvider implements Provider {
    public static final DefaultProvider INSTANCE = new DefaultProvider();
    
    @Override
    public Object provide() {
        return Runtime.instance.get().value();
    }
}
