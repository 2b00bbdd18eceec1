/*
 * Immutable record of three long clock readings that compares by value with any StartupTimeBase
 * through its getters and hashes consistently with that equality.
 */
package unnamed;

// Value class holding the three clock readings taken at startup.
public final class StartupTime extends StartupTimeBase {

  public final long epochMillis;
  public final long elapsedRealtime;
  public final long uptimeMillis;

  public StartupTime(long epochMillis, long elapsedRealtime, long uptimeMillis) {
    this.epochMillis = epochMillis;
    this.elapsedRealtime = elapsedRealtime;
    this.uptimeMillis = uptimeMillis;
  }

  @Override
  public final long getElapsedRealtime() {
    return elapsedRealtime;
  }

  @Override
  public final long getEpochMillis() {
    return epochMillis;
  }

  @Override
  public final long getUptimeMillis() {
    return uptimeMillis;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality reads the other object's getters, so another StartupTimeBase with the same three
    // readings also counts as equal.
    if (o instanceof StartupTimeBase) {
      StartupTimeBase other = (StartupTimeBase) o;
      return epochMillis == other.getEpochMillis()
          && elapsedRealtime == other.getElapsedRealtime()
          && uptimeMillis == other.getUptimeMillis();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    long epoch = epochMillis;
    long elapsed = elapsedRealtime;
    long uptime = uptimeMillis;
    // Each long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does,
    // then chained with the multiplier 1000003; for example, an epochMillis of 0x100000001 folds
    // to 0.
    return (((int) (epoch ^ epoch >>> 32) ^ 1000003) * 1000003 ^ (int) (elapsed ^ elapsed >>> 32))
        * 1000003 ^ (int) (uptime >>> 32 ^ uptime);
  }

  @Override
  public final String toString() {
    return "StartupTime{epochMillis=" + epochMillis + ", elapsedRealtime=" + elapsedRealtime
        + ", uptimeMillis=" + uptimeMillis + "}";
  }
}
