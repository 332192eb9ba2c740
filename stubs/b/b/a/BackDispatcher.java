// Stand-in for the type of AppCompatActivity's field e_4 (shrunk name not used by any caller):
// a() runs the platform's default back handling of the activity.
package b.b.a;

public class BackDispatcher {
    private final m activity;

    public BackDispatcher(m activity) {
        this.activity = activity;
    }

    /**
     * The platform's Activity.onBackPressed, even when the activity overrides onBackPressed.
     */
    public void a() {
        activity.defaultBackPressed();
    }
}
