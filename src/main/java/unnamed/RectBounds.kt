/*
 * Holds a fixed copy of a Rect's four edges, so it can be compared, hashed and printed by value
 * even if the source Rect changes later.
 */
package unnamed

import android.graphics.Rect

class RectBounds(rect: Rect) {
    val left: Int = rect.left
    val top: Int = rect.top
    val right: Int = rect.right
    val bottom: Int = rect.bottom

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact RectBounds can match, so an instance of a subclass is never equal.
        if (RectBounds::class.java != other?.javaClass) return false

        other as RectBounds

        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, edges (1,2,3,4) hash to ((1*31+2)*31+3)*31+4 = 31810.
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${RectBounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
