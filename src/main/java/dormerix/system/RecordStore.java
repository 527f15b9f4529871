/*
 * Wraps a MIDP record store that keeps a single record, record 1. Reads come back as a
 * DataInputStream over that record's bytes; writes gather in memory from openOutput and reach the
 * store only in close, which replaces record 1 or adds it to an empty store. The order is open,
 * then read or write, then close.
 */
package dormerix.system;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStoreException;

/**
 * One record in one MIDP record store.
 */
public final class RecordStore {
    private final javax.microedition.rms.RecordStore store;
    private ByteArrayOutputStream output = null;

    private RecordStore(javax.microedition.rms.RecordStore store) {
        this.store = store;
    }

    /**
     * Null when there is no such store.
     */
    public static RecordStore open(String name) {
        return open(name, false);
    }

    public static RecordStore openForWrite(String name) {
        return open(name, true);
    }

    /**
     * With create false a missing store throws a RecordStoreException, which turns into null.
     */
    private static RecordStore open(String name, boolean create) {
        try {
            return new RecordStore(javax.microedition.rms.RecordStore.openRecordStore(name, create));
        } catch (RecordStoreException e) {
            return null;
        }
    }

    /**
     * Null when the store holds no record yet.
     */
    public DataInputStream openInput() {
        try {
            // Record ids start at 1; an empty store gives null rather than an empty stream.
            byte[] data = store.getNumRecords() > 0 ? store.getRecord(1) : null;
            return data == null ? null : new DataInputStream(new ByteArrayInputStream(data));
        } catch (RecordStoreException e) {
            return null;
        }
    }

    /**
     * What is written here is stored by close.
     */
    public DataOutputStream openOutput() {
        // Each call starts a new buffer, so only the last stream opened is saved.
        output = new ByteArrayOutputStream();
        return new DataOutputStream(output);
    }

    public void close() {
        try {
            if (output != null) {
                byte[] data = output.toByteArray();
                // On an empty store addRecord gives the new record id 1, which openInput reads
                // back.
                if (store.getNumRecords() > 0) {
                    store.setRecord(1, data, 0, data.length);
                } else {
                    store.addRecord(data, 0, data.length);
                }
            }
            // Closing happens with or without output.
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println(new StringBuffer().append("Error saving a record store: ").append(e).toString());
        }
    }
}
