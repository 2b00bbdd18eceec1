/*
 * Contract for querying progress segments (size, containment, lookup and the next segment) and for
 * seeking a timeline by an interval size.
 */
package unnamed;

import java.util.HashMap;

public interface ProgressTracker
{
	boolean isEmpty();

	long measureSize(ProgressSegment progressSegment);

	boolean isContained(ProgressSegment progressSegment);

	boolean isActive();

	SegmentInfo getSegment(ProgressSegment progressSegment);

	ProgressSegment findNext(HashMap itemsToAdd, ProgressSegment currentItem, SegmentCallback otherCallback);

	Timeline seekTo(Timeline timeline, long intervalSize);

	SegmentInfo getTimeline();
}
