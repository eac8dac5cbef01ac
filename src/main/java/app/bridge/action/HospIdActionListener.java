package app.bridge.action;

/**
 * Queues the work as a task instead of handling it on this call.
 */
class HospIdActionListener implements c.e.a.a.a_2 {
    final JsCallAndroid owner;
    HospIdActionListener(JsCallAndroid owner) {
        this.owner = owner;
    }

    @Override
    public void a(final String data, c.e.a.a.h function) {
        // The second argument is never used, so nothing is sent back from here.
        owner.invokeTask(new HospIdArgCallback(this, data));
    }
}
