/*
 * An si3 that holds a value, a timestamp and an lx handle; a() returns the time and c() returns
 * the handle. One constructor takes a to0 with a zw, and the other takes a String with an ic3.
 */
package unnamed;

public final class TimedValue extends si3 {
    public final Object value;
    public final long time;
    public final lx handle;

    public TimedValue(to0 value, long j, zw handle) {
        this.value = value;
        this.time = j;
        this.handle = handle;
    }

    public TimedValue(String str, long j, ic3 handle) {
        this.value = str;
        this.time = j;
        this.handle = handle;
    }

    @Override
    public final long a() {
        return this.time;
    }

    @Override
    public final lx c() {
        return this.handle;
    }
}
