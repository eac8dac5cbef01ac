/*
 * Prints the stack trace of each throwable it receives and does nothing else.
 */
package app.network;

import io.reactivex.functions.Consumer;

final class ErrorLogger implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

}
