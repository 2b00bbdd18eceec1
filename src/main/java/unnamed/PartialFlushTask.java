package unnamed;

import java.io.IOException;

/**
 * Task that writes the two values through the owner's writer once; a write failure is
 * reported to the owner.
 */
public final class PartialFlushTask extends QueueTask {

  public final FrameConnection owner;
  public final int startIndex;
  public final int endIndex;

  public PartialFlushTask(String name, FrameConnection owner, int startIndex, int endIndex) {
    super(name, true);
    this.owner = owner;
    this.startIndex = startIndex;
    this.endIndex = endIndex;
  }

  @Override
  public final long runOnce() {
    // An IOException is passed to the owner instead of propagating. Other exceptions still
    // propagate.
    try {
      owner.writer.write(startIndex, endIndex, true);
    } catch (IOException e) {
      owner.onWriteFailure(e);
    }
    // This value is returned whether or not the write failed.
    return -1L;
  }

}
