/*
 * Index-based iterator whose concrete class must be ah: next reads the slot at index through one
 * of three accessors on ah.e, chosen by ah.d, and remove deletes the slot that next last returned.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class IndexedIterator implements Iterator, x32
{
	public boolean canRemove;
	public int index;
	public int size;

	@Override
	public final boolean hasNext() {
		return this.index < this.size;
	}

	@Override
	public final Object next() {
		if (this.hasNext()) {
			int n = this.index;
			Object value;
			switch (((ah) this).d) {
			case 0:
				value = ((eh) ((ah) this).e).g(n);
				break;
			case 1:
				value = ((eh) ((ah) this).e).k(n);
				break;
			default:
				value = ((ih) ((ah) this).e).b[n];
			}
			// canRemove allows one remove per next call.
			++this.index;
			this.canRemove = true;
			return value;
		}
		throw new NoSuchElementException();
	}

	@Override
	public final void remove() {
		if (this.canRemove) {
			// Stepping index back keeps the position aligned after the deletion, and size shrinks
			// so hasNext stops one slot earlier.
			--this.index;
			switch (((ah) this).d) {
			case 0:
				((eh) ((ah) this).e).i(this.index);
				break;
			case 1:
				((eh) ((ah) this).e).i(this.index);
				break;
			default:
				((ih) ((ah) this).e).q(this.index);
			}
			--this.size;
			this.canRemove = false;
			return;
		}
		throw new IllegalStateException("Call next() before removing an element.".toString());
	}

	public IndexedIterator(int size) {
		this.size = size;
	}
}
