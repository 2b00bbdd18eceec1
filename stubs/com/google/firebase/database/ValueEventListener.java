// Stand-in for com.google.firebase.database.ValueEventListener (firebase-database): the value callback the app implements.
package com.google.firebase.database;

import androidx.annotation.NonNull;

public interface ValueEventListener {
    /** Called on the main looper with the value at the listened location (or query). */
    void onDataChange(@NonNull DataSnapshot snapshot);

    /** Called on the main looper when a listener is refused; the in-process database never refuses one. */
    void onCancelled(@NonNull DatabaseError error);
}
