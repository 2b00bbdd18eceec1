/*
 * Checked exception whose constructor rejects a null message, after first passing it to Exception.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class InvalidArgumentException extends Exception
{
	public InvalidArgumentException(String msg)
	{
		super(msg);
		Intrinsics.checkNotNullParameter(msg, "msg");
	}
}
