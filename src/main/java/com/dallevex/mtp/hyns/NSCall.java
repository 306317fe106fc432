/*
 * Each send takes the transporter, encoded body and url from the function, passes them to the
 * transporter with the given or default settings, and decodes the result through the function.
 * Async sends stay in a copy-on-write list while in flight, so cancel can reach them, and finished
 * ones remove themselves. The canceled flag is checked before sending, after registering and when
 * a result arrives. A call cancelled before its callback runs therefore reports onCancelled
 * instead of a response or error.
 */
package com.dallevex.mtp.hyns;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A call of an API method. Each enqueue or execute sends it again; cancel stops the sends in
 * flight and every later one, whose callbacks then get onCancelled.
 */
public class NSCall<T> {

    private final NSFunction<T> function;
    private final CopyOnWriteArrayList<NSTransporter.Exchange> exchanges = new CopyOnWriteArrayList<>();
    private volatile boolean canceled;

    public NSCall(NSFunction<T> function) {
        this.function = function;
    }

    public void enqueue(NSCallback<T> callback) {
        // Null settings mean new default settings for each send.
        enqueue(callback, null);
    }

    public void enqueue(final NSCallback<T> callback, NSSettings settings) {
        if (canceled) {
            callback.onCancelled();
            return;
        }
        NSTransporter transporter = function.getTransporter();
        if (transporter == null) {
            // A missing transporter or an encode failure is reported synchronously through the
            // callback, and nothing is sent.
            callback.onError(new NSException("no transporter set for " + function));
            return;
        }
        byte[] body;
        try {
            body = function.encode();
        } catch (NSException e) {
            callback.onError(e);
            return;
        }
        // One-element arrays let the callback reach the exchange, which is assigned only after
        // transporter.enqueue returns, and the done flag.
        final NSTransporter.Exchange[] exchange = new NSTransporter.Exchange[1];
        final boolean[] done = new boolean[1];
        exchange[0] = transporter.enqueue(function.getUrl(), body, settingsOrDefault(settings), new NSTransporter.Callback() {
            @Override
            public void onResponse(NSTransporter.Result result) {
                finish();
                if (canceled) {
                    callback.onCancelled();
                    return;
                }
                NSResponse<T> response;
                try {
                    response = function.decode(result);
                } catch (NSException e) {
                    callback.onError(e);
                    return;
                }
                callback.onResponse(response);
            }

            @Override
            public void onError(NSException e) {
                finish();
                if (canceled) {
                    callback.onCancelled();
                } else {
                    callback.onError(e);
                }
            }

            private void finish() {
                // Removing while exchange[0] is still null does nothing, so done is what prevents
                // the add below.
                synchronized (done) {
                    done[0] = true;
                    exchanges.remove(exchange[0]);
                }
            }
        });
        synchronized (done) {
            // The transporter may call back before enqueue returns. Without this check, a finished
            // exchange would be added and stay in the list.
            if (!done[0]) {
                exchanges.add(exchange[0]);
            }
        }
        // Covers a cancel that ran before the exchange was added to the list.
        if (canceled) {
            exchange[0].cancel();
        }
    }

    public NSResponse<T> execute() throws NSException {
        return execute(null);
    }

    public NSResponse<T> execute(NSSettings settings) throws NSException {
        if (canceled) {
            throw new NSException("call cancelled: " + function);
        }
        NSTransporter transporter = function.getTransporter();
        if (transporter == null) {
            throw new NSException("no transporter set for " + function);
        }
        // Encode, transport and decode failures all throw NSException here. Cancel reaches only
        // queued exchanges, so it does not stop an execute already under way.
        return function.decode(transporter.execute(function.getUrl(), function.encode(), settingsOrDefault(settings)));
    }

    public void cancel() {
        canceled = true;
        // Copy-on-write iteration tolerates finish removing entries while the loop runs.
        for (NSTransporter.Exchange exchange : exchanges) {
            exchange.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    private static NSSettings settingsOrDefault(NSSettings settings) {
        return settings != null ? settings : new NSSettings.Builder().build();
    }

    @Override
    public String toString() {
        return "NSCall{" + function + "}";
    }
}
