/*
 * Completes a suspended log-packet request. The reply is cast to a LogPacket, logged with its
 * reply code under the BLUETOOTH_SYNC tag, and handed to the continuation unchanged.
 */
package app.ixsalio;

import callbacks.IndexedConsumer;
import device.protocol.LogPacket;
import logging.AppLogger;
import kotlinx.coroutines.CancellableContinuation;

// Callback wrapper for log packets
public final class PullPacketsCallback<T> implements IndexedConsumer {

    public final CancellableContinuation<LogPacket> continuation;

    public final BaseRaspUseCase baseRaspUseCase;

    // Constructor to inject baseRaspUseCase and continuation
    public PullPacketsCallback(BaseRaspUseCase baseRaspUseCase, CancellableContinuation<? super LogPacket> continuation) {
        this.baseRaspUseCase = baseRaspUseCase;
        this.continuation = (CancellableContinuation<LogPacket>) continuation;
    }

    @Override
    public void accept(Object result, int replyCode) {
        var logPackets = (LogPacket) result;
        AppLogger.log("BLUETOOTH_SYNC", "BaseRaspUseCase - pullPacketsForLogId(): " + String.valueOf(logPackets) + " --- ReplyCode : " + replyCode);
        // replyCode is only logged and never turns into a failure; a null reply resumes the caller
        // with null.
        continuation.resumeWith(logPackets);
    }
}
