/*
 * Sign-in calls that return Tasks, plus a synchronous credential read from an Intent that may
 * throw ga.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public interface SignInClient
{
	Task beginSignIn(wt beginSignInRequest);

	Task getSignInIntent(uk1 getSignInIntentRequest);

	Task signOut();

	hw3 getSignInCredentialFromIntent(Intent intent) throws ga;
}
