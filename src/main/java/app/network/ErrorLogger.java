package app.network;

import d.a.d.f_2;

final class ErrorLogger implements f_2<Throwable> {

    /**
     * Only prints the stack trace and never rethrows, so the error goes no further.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

}
