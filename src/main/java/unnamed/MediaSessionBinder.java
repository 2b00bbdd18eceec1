/*
 * Declares the calls made on a media session across processes; as an IInterface, each
 * implementation can expose the binder behind it.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.KeyEvent;

import java.util.List;

/**
 * An interface used in interprocess communication between the client-side MediaController and
 * the server-side MediaSession.
 */
public interface MediaSessionBinder extends IInterface {
    int getRatingType();

    void play();

    void pause();

    boolean isTransportControlEnabled();

    String getTag();

    void prepare();

    void fastForward();

    void rewind();

    /**
     * Like most commands here, seekTo takes no arguments, so no position or value passes through
     * this interface.
     */
    void seekTo();

    void skipToQueueItem();

    void rate();

    void rateWithExtras();

    void setRepeatMode();

    void setShuffleMode();

    void setShuffleModeEnabled();

    void setCaptioningEnabled();

    void setPlaybackSpeed();

    /**
     * Only sendMediaButton and unregisterCallback declare RemoteException, so callers must handle
     * it for these two; every other method declares no checked exception.
     */
    boolean sendMediaButton(KeyEvent event) throws RemoteException;

    /**
     * Returns a raw List, so the compiler does not check the element type.
     */
    List getQueue();

    void playFromMediaId();

    void playFromSearch();

    /**
     * This is the only method that takes a callback; this interface declares no matching register
     * method.
     */
    void unregisterCallback(MediaControllerCallback callback) throws RemoteException;

    CharSequence getQueueTitle();

    String getPackageName();

    long getFlags();

    MediaMetadataCompat getMetadata();

    void playFromUri();

    void prepareFromMediaId();

    void prepareFromSearch();

    void prepareFromUri();

    void sendCustomAction();

    int getRepeatMode();

    void sendCommand();

    ParcelableVolumeInfo getVolumeAttributes();

    boolean isCaptioningEnabled();

    void adjustVolume();

    void setVolumeTo();

    void addQueueItem();

    Bundle getExtras();

    void addQueueItemAt();

    void next();

    PlaybackStateCompat getPlaybackState();

    void previous();

    void removeQueueItem();

    void stop();

    boolean isShuffleModeEnabled();

    void removeQueueItemAt();

    void setQueueItemRemoved();

    PendingIntent getLaunchPendingIntent();

    int getShuffleMode();
}
