package pool;

import java.util.ArrayList;

/**
 * Reuses objects: obtain hands out a spare one (or a new one when none is spare), release takes
 * it back. The pool starts with {@code initial} objects and keeps at most {@code max} spare.
 */
public class ObjectPool<T> {
    public final PoolFactory<T> factory;
    public final int max;
    public ArrayList<T> objects;

    public ObjectPool(PoolFactory<T> factory, int initial, int max) {
        this.factory = factory;
        this.max = max;
        this.objects = new ArrayList<>(initial);
        for (int i = 0; i < initial; i++) objects.add(factory.create());
    }

    public T obtain() {
        return objects.isEmpty() ? factory.create() : objects.remove(objects.size() - 1);
    }

    public void release(T object) {
        if (objects != null && objects.size() < max) objects.add(object);
    }
}
