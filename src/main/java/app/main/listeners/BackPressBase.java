package app.main.listeners;

import b.b.a.m;

public abstract class BackPressBase extends m {
    /**
     * Delegates to onBackPressed and always returns true, so the event is treated as handled.
     */
    @Override
    public boolean m() {
        onBackPressed();
        return true;
    }
}
