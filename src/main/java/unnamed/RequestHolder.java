/*
 * Pairs one request with a completion flag and a state, both left at defaults.
 */
package unnamed;

public final class RequestHolder
{
	public qu1 request;
	public boolean completed;
	public kv4 state;

	public RequestHolder(qu1 request) {
		jy0.k(request, "request");
		this.request = request;
	}
}
