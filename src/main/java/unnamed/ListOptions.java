/*
 * Mutable holder of four int counters and a reverse flag, with no behavior.
 */
package unnamed;

public final class ListOptions
{
	public int total;
	public int size;
	public int count;
	public int offset;
	public boolean reverse;
}
