/*
 * Background loop that, while the view's recording flag is set, adds 0.1 to its duration every 100
 * ms and sends message 273. At 60 it caps the duration, sends message 275 and clears the flag.
 */
package com.dratarex.app.belvavia.view.customeview;

class RecordTimerTask implements Runnable {

    final AudioRecordImageView view;

    RecordTimerTask(AudioRecordImageView v){
        view = v;
    }

    @Override
    public void run() {
        while (view.recording) {
            try {
                Thread.sleep(100);
                view.duration += 0.1F;
                view.handler.sendEmptyMessage(273);
                if (view.duration >= 60) {
                    view.duration = 60;
                    view.handler.sendEmptyMessage(275);
                    view.recording = false;
                    break;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
