/*
 * Two untyped slots and a kind code serve many unrelated roles. Each constructor sets kind and
 * fills first and second. Each method casts the slots to the types its role needs, so a method
 * works only on instances built by the matching constructor.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public final class MultiTypeHolder implements vk0, Continuation, ma4, lv2
{
	public int kind;
	public Object first;
	public Object second;

	@Override
	public final void a(vq0 task, la4 taskCompletionSource) {
		// Wraps the task and its completion source in a g8 and registers it with the hy2 provider
		// held in first.
		or0 provider = (or0) this.first;
		g8 listener = new g8(task, taskCompletionSource, 2);
		((hy2) provider).a(listener);
	}

	@Override
	public final void b(boolean forceRefresh, bg3 tokenCallback) {
		vy1 atomicReference = (vy1) ((AtomicReference) this.second).get();
		// While the reference is still empty the callback gets null at once; otherwise success and
		// failure of firebaseAuth.b(forceRefresh) reach it through two h8 wrappers.
		if (atomicReference != null) {
			FirebaseAuth firebaseAuth = (FirebaseAuth) atomicReference;
			firebaseAuth.b(forceRefresh).addOnSuccessListener(new h8(tokenCallback,
																	   2)).addOnFailureListener(new h8(tokenCallback,
																							3));
		} else {
			tokenCallback.g(null);
		}
	}

	public final byte[] createBuffer(int width) {
		Object value;
		// With no sd2 in second a fresh array is allocated; otherwise the sd2 supplies the byte
		// array for width.
		return ((value = this.second) == null)
			   ? new byte[width]
			   : ((byte[]) ((sd2) value).c(width, byte[].class));
	}

	public final void post(fr4 task) {
		zr4 executorHolder = (zr4) this.second;
		executorHolder.i.execute(new yr4(1, this, task));
	}

	public final void writeString(String value) {
		er4 writer = (er4) this.first;
		// Holding writer's lock keeps the call that writes type byte 1 and the payload, encoded
		// with er4.m, from interleaving with other code that locks writer.
		synchronized (writer) {
			byte b = 1;
			byte[] valueData = value.getBytes(er4.m);
			writer.e(b, valueData);
		}
	}

	@Override
	public final Object l() {
		try {
			return jh4.a.b((Class) this.first);
		} catch (Exception e) {
			throw new RuntimeException(
				"Unable to create instance of " + ((Class) this.first) + ". " +
				"Registering an InstanceCreator or a TypeAdapter for this type, " +
				"or adding a no-args constructor may fix this problem.",
				e);
		}
	}

	@Override
	public final Object then(Task task) throws Exception {
		Callable callable = (Callable) this.first;
		return callable.call();
	}

	@Override
	public final String toString() {
		switch (this.kind) {
		case 2:
			return "Bounds{lower=" + ((fx1) this.first) + " upper=" + ((fx1) this.second) + "}";
		default:
			return super.toString();
		}
	}

	public MultiTypeHolder(or0 provider) {
		// second starts as an empty AtomicReference, so b reports null until a value is stored in
		// it.
		kind = 13;
		first = provider;
		second = new AtomicReference();
		p3 listener = new p3(this, 24);
		((hy2) provider).a(listener);
	}

	public MultiTypeHolder(zr4 executorHolder, er4 writer) {
		kind = 14;
		second = executorHolder;
		first = writer;
		writer.c = this;
	}

	public MultiTypeHolder(hn0 config) {
		kind = 15;
		first = config.b;
		second = config.b("EventRaiser");
	}

	public MultiTypeHolder(d52 lower, d52 upper) {
		kind = 10;
		// Equal bounds are allowed: lower.a 3 with upper.a 3 or 5 is accepted, while 5 with 3
		// throws.
		if (lower.a <= upper.a) {
			this.first = lower;
			second = upper;
		} else throw new IllegalArgumentException();
	}

	public MultiTypeHolder(Object value) {
		kind = 3;
	}

	public MultiTypeHolder(bk3 owner) {
		kind = 0;
		first = owner;
		second = new ls0(this, owner, 3);
	}

	public MultiTypeHolder(int id) {
		kind = id;
		// id 8 gives a string and a list, id 11 leaves both slots null, id 18 gives two
		// ArrayLists, and any other id gives two HashMaps.
		if (id != 8) {
			if (id != 11) {
				if (id != 18) {
					first = new HashMap();
					second = new HashMap();
				} else {
					first = new ArrayList();
					second = new ArrayList();
				}
			}
		} else {
			first = "";
			second = new ArrayList();
		}
	}

	public MultiTypeHolder(int id, Object first, Object second) {
		kind = id;
		this.first = first;
		this.second = second;
	}

	public MultiTypeHolder(TextView textView) {
		kind = 1;
		textView.getClass();
		first = textView;
	}

	public MultiTypeHolder(Object second, Object first, int id) {
		super();
		kind = id;
		this.second = second;
		this.first = first;
	}

	public MultiTypeHolder(zr4 executorHolder, er4 writer, int i) {
		this(executorHolder, writer);
	}
}
