/*
 * Keeps a Bluetooth LE link to one hub and reassembles the text that arrives in chunks. start
 * opens the GATT connection and subscribes to TX notifications. Each notification is decoded by
 * decodeChunk and appended by onChunkReceived until isCompleteJsonObject reports a whole object,
 * which then goes to the listener. sendRequest writes only while start has stored an open
 * connection, and stop clears the connection, pending writes and both buffers.
 */
package com.lordemex.data.ezlo.hub.nma.connection.ble

import com.lordemex.data.application.Injection
import com.lordemex.data.ezlo.hub.nma.connection.local.BleControllerInfo
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.UUID

/**
 * Serial service over GATT (the Nordic UART layout): requests are written to the RX
 * characteristic, responses and broadcasts arrive as notifications of the TX characteristic.
 */
private val UART_RX_CHARACTERISTIC: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
/**
 * Both characteristics belong to the same service, one for each direction.
 */
private val UART_TX_CHARACTERISTIC: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

/**
 * Talks to a hub found by BleDiscoveryManager. A message is one JSON object; notifications are
 * collected until the object is complete.
 */
class BleConnectionHandler : BleConnection {

    // Set before start so that the connecting and connected events are not lost.
    private var listener: BleConnectionListener? = null
    private var connectionDisposable: Disposable? = null
    private val writeDisposables = CompositeDisposable()
    // Non-null only between a successful connection and an error or stop; sendRequest depends on
    // it.
    private var connection: RxBleConnection? = null
    // Text received so far for a JSON object that is not yet complete.
    private val pendingMessage = StringBuilder()
    // Trailing bytes of a UTF-8 character split across notifications.
    private var pendingBytes = ByteArray(0)

    override fun setListener(listener: BleConnectionListener) {
        this.listener = listener
    }

    override fun start(controllerInfo: BleControllerInfo) {
        // Disposes any earlier connection first, so only one link and one notification stream are
        // ever active.
        connectionDisposable?.dispose()
        listener?.onConnecting()
        val device = Injection.provideBleDiscoveryManager().provideBleClient().getBleDevice(controllerInfo.mac)
        connectionDisposable = device.establishConnection(false)
            .doOnNext {
                // Stored before the notification setup, so requests can be sent as soon as
                // onConnected fires.
                connection = it
                listener?.onConnected()
            }
            .flatMap { it.setupNotification(UART_TX_CHARACTERISTIC) }
            .flatMap { it }
            .subscribe(
                { bytes -> onChunkReceived(decodeChunk(bytes)) },
                { error ->
                    connection = null
                    // Clearing the connection makes later sendRequest calls report that the link
                    // is not open.
                    listener?.onConnectionError(error.message ?: "Ble connection error")
                }
            )
    }

    override fun stop() {
        listener?.onDisconnecting()
        // Pending writes are cancelled before the link is dropped. The buffers are then reset so a
        // later start does not join a partial old message.
        writeDisposables.clear()
        connectionDisposable?.dispose()
        connectionDisposable = null
        connection = null
        pendingMessage.setLength(0)
        pendingBytes = ByteArray(0)
        listener?.onDisconnected()
    }

    override fun sendRequest(request: String) {
        // Copied into a local so that the null check holds for the whole call.
        val activeConnection = connection
        if (activeConnection == null) {
            listener?.onConnectionError("Ble connection is not open")
            return
        }
        // A long write lets the library split requests that are longer than one GATT write.
        writeDisposables.add(
            activeConnection.createNewLongWriteBuilder()
                .setCharacteristicUuid(UART_RX_CHARACTERISTIC)
                .setBytes(request.toByteArray(Charsets.UTF_8))
                .build()
                .subscribe(
                    { Timber.d("-------> Ble request sent: %s", request) },
                    { error -> listener?.onConnectionError(error.message ?: "Ble write error") }
                )
        )
    }

    private fun onChunkReceived(chunk: String) {
        pendingMessage.append(chunk)
        // The whole buffer is rescanned on every chunk. Text before the first brace stays in the
        // message.
        if (isCompleteJsonObject(pendingMessage)) {
            val message = pendingMessage.toString()
            pendingMessage.setLength(0)
            listener?.onMessageReceived(message)
        }
    }

    /**
     * Decodes the bytes, keeping an incomplete trailing UTF-8 sequence for the next chunk.
     */
    private fun decodeChunk(bytes: ByteArray): String {
        // Example: the chunk ends with E2 82, the first two bytes of a three-byte character. The
        // loop steps back over 82 and stops on E2, so len is 3. Only 2 bytes remain after that
        // point, so end moves to E2 and both bytes wait for the next chunk.
        val data = pendingBytes + bytes
        var end = data.size
        var i = data.size - 1
        // Steps back over at most three continuation bytes (10xxxxxx) to reach the lead byte.
        while (i > 0 && i > data.size - 4 && (data[i].toInt() and 0xC0) == 0x80) i--
        if (i >= 0) {
            val b = data[i].toInt() and 0xFF
            val len = when {
                b >= 0xF0 -> 4
                b >= 0xE0 -> 3
                b >= 0xC0 -> 2
                else -> 1
            }
            // The cut happens only when the character is short. An ASCII last byte gives len 1, so
            // nothing is held back. Empty input returns an empty string.
            if (data.size - i < len) end = i
        }
        pendingBytes = data.copyOfRange(end, data.size)
        return String(data, 0, end, Charsets.UTF_8)
    }

    /**
     * Braces outside string literals balance once the whole object has arrived.
     */
    private fun isCompleteJsonObject(text: CharSequence): Boolean {
        var depth = 0
        var inString = false
        var escaped = false
        var started = false
        for (c in text) {
            when {
                // The escape flag skips the character after a backslash, so an escaped quote does
                // not end the string.
                escaped -> escaped = false
                inString && c == '\\' -> escaped = true
                c == '"' -> inString = !inString
                // Example: {"a":"}"} is complete. The brace inside quotes is ignored, so depth
                // goes 1 and then back to 0.
                !inString && c == '{' -> { depth++; started = true }
                !inString && c == '}' -> depth--
            }
        }
        // started rejects text that contains no opening brace, where depth would also be 0.
        return started && depth == 0
    }
}
