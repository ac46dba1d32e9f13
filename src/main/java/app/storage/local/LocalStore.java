/*
 * Each call reads the whole file into a map from key to serialized bytes, changes it and writes it
 * back whole, with nothing cached between calls. Every file access holds the class lock, so stores
 * of different names also wait on each other, and no read-modify-write interleaves with another.
 * Values are serialized and deserialized outside the lock.
 */
package app.storage.local;

import common.util.app.AppContext;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Values kept by key in one file of the app's storage, read and written on each call. Values are
 * kept serialized, so a value read back is a copy with its own types (a map of entries comes back
 * as that map of entries).
 */
public class LocalStore {

    public static final String DEFAULT_NAME = "local";

    private final String name;

    public LocalStore() {
        this(DEFAULT_NAME);
    }

    public LocalStore(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    private File file() {
        // The file is store/<name>.dat under the app's files directory, for instance
        // store/local.dat for the default name.
        return new File(new File(AppContext.get().getFilesDir(), "store"), name + ".dat");
    }

    @SuppressWarnings("unchecked")
    private HashMap<String, byte[]> values() {
        File file = file();
        // A missing or unreadable file yields an empty map, so get returns null and the next put
        // starts a new file.
        if (file.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                return (HashMap<String, byte[]>) in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                // unreadable: starts empty
            }
        }
        return new HashMap<String, byte[]>();
    }

    private boolean save(HashMap<String, byte[]> values) {
        File file = file();
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(values);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public <T> T get(String key, Class<T> cla) {
        byte[] bytes;
        synchronized (LocalStore.class) {
            bytes = values().get(key);
        }
        // Each value is deserialized on its own, so a bad entry or a wrong class gives null
        // without affecting the others.
        if (bytes == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return cla.cast(in.readObject());
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return null;
        }
    }

    public <T> T getOrDefault(String key, Class<T> cla, T defaultValue) {
        T value = get(key, cla);
        // A stored null also falls back to the default.
        return value == null ? defaultValue : value;
    }

    public boolean put(String key, Object value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // A value that is not Serializable fails the cast, and put returns false with the file
            // left unchanged.
            out.writeObject((Serializable) value);
        } catch (IOException | ClassCastException e) {
            return false;
        }
        synchronized (LocalStore.class) {
            HashMap<String, byte[]> values = values();
            values.put(key, bytes.toByteArray());
            return save(values);
        }
    }

    public boolean remove(String key) {
        synchronized (LocalStore.class) {
            HashMap<String, byte[]> values = values();
            // A missing key returns false without writing the file.
            return values.remove(key) != null && save(values);
        }
    }

    public boolean contains(String key) {
        synchronized (LocalStore.class) {
            return values().containsKey(key);
        }
    }
}
