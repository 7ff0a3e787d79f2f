/*
 * Video controller whose only working members store and return a VideoController under a lock.
 * Every playback query or command throws RemoteException, so callers see each of those operations
 * as a failed remote call.
 */
package app.core;

import android.os.RemoteException;

public final class VideoControllerStub extends VideoControllerBase {
   public volatile VideoController videoController;
   /**
    * Guards reads and writes of videoController; the field is also volatile, so a read outside the
    * lock still sees the latest value.
    */
   public final Object lock = new Object();

   public final VideoController getVideoController() throws RemoteException {
      synchronized (this.lock) {
         return this.videoController;
      }
   }

   public final void setMuted(boolean muted) throws RemoteException {
      // Each unsupported operation throws the checked RemoteException instead of returning a
      // default value.
      throw new RemoteException();
   }

   public final boolean isPlaying() throws RemoteException {
      throw new RemoteException();
   }

   public final boolean isCustomControlsEnabled() throws RemoteException {
      throw new RemoteException();
   }

   public final float getAspectRatio() throws RemoteException {
      throw new RemoteException();
   }

   public final float getCurrentTime() throws RemoteException {
      throw new RemoteException();
   }

   public final void play() throws RemoteException {
      throw new RemoteException();
   }

   public final float getDuration() throws RemoteException {
      throw new RemoteException();
   }

   public final int getPlaybackState() throws RemoteException {
      throw new RemoteException();
   }

   public final void pause() throws RemoteException {
      throw new RemoteException();
   }

   public final void setVideoController(VideoController videoController) throws RemoteException {
      synchronized (this.lock) {
         this.videoController = videoController;
      }
   }

   public final boolean hasAudio() throws RemoteException {
      throw new RemoteException();
   }

   public final void stop() throws RemoteException {
      throw new RemoteException();
   }
}
