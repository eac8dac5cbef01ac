package app.bridge.action;

/**
 * Hands the raw string to the owner as a queued task; the second argument is never used.
 */
class ScheduleCallback implements c.e.a.a.a_2 {
    final JsCallAndroid owner;

    ScheduleCallback(JsCallAndroid owner) {
        this.owner = owner;
    }

    @Override
    public void a(final String data, c.e.a.a.h function) {
        // Parsing happens later inside the task, not on this call.
        owner.invokeTask(new ScheduleArgCallback(this, data));
    }

}
