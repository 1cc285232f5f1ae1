/*
 * Caches rendered page parts in two version-ordered priority queues, inactive and active, plus a
 * short list of recent parts. A part's bitmap is recycled whenever the part leaves. activatePart
 * moves a matching part from the inactive queue to the active one. trimCache evicts inactive parts
 * before active ones. Both queues are guarded by lock, while the recent list is guarded by itself,
 * so work on one never waits on the other.
 */
package app.managers

import android.graphics.RectF
import app.pdf.render.PagePart
import java.util.ArrayList
import java.util.Comparator
import java.util.PriorityQueue

class BitmapCache {
    val inactiveParts: PriorityQueue<PagePart>
    val activeParts: PriorityQueue<PagePart>
    val lock = Any()
    val recentParts: MutableList<PagePart>

            init {
                val comparator: Comparator<PagePart> = PriorityComparator()
                // A capacity of 60 matches the trimCache threshold, but it is only a starting size
                // and not a limit.
                this.inactiveParts = PriorityQueue<PagePart>(
                    60,
                    comparator
                )
                this.activeParts = PriorityQueue<PagePart>(
                    60,
                    comparator
                )
                this.recentParts = ArrayList<PagePart>()
            }

    // Keeps at most 8 recent parts; an equal part already in the list is not added again
    fun addRecent(newPart: PagePart) {
        synchronized(this.recentParts) {
            // Eviction runs before the duplicate check. With 8 entries, the oldest one at index 0
            // is removed and its bitmap recycled even if newPart turns out to be a duplicate.
            while (this.recentParts.size >= 8) {
                val oldPart: PagePart =
                    this.recentParts.removeAt(0)
                if (oldPart.bitmap != null) {
                    oldPart.bitmap!!.recycle()
                }
            }
            val iterator: MutableIterator<PagePart> = this.recentParts.iterator()
            while (iterator.hasNext()) {
                val recentPart: PagePart =
                    iterator.next()
                // On a match the existing entry is kept and newPart's bitmap is recycled, so
                // callers must not use that bitmap after this call.
                if (recentPart == newPart) {
                    if (newPart.bitmap != null) {
                        newPart.bitmap!!.recycle()
                    }
                    return
                }
            }
            this.recentParts.add(newPart)
        }
    }

    fun isRecentlyCached(pageRelativeBounds: RectF, page: Int): Boolean {
        // A probe with no bitmap and version 0, used only for comparison through PagePart
        // equality.
        val tempPart: PagePart =
            PagePart(
                page,
                null,
                pageRelativeBounds,
                true,
                0
            )
        synchronized(this.recentParts) {
            val iterator: MutableIterator<PagePart> = this.recentParts.iterator()
            while (iterator.hasNext()) {
                if (iterator.next() == tempPart) {
                    return true
                }
            }
            return false
        }
    }

    fun trimCache() {
        synchronized(this.lock) {
            // The loop stops once the total drops below 60. For example, 40 active and 25 inactive
            // parts (65) polls the 6 lowest-version inactive parts, and active parts go only once
            // the inactive queue is empty.
            while (this.activeParts.size + this.inactiveParts.size >= 60 &&
                !this.inactiveParts.isEmpty()
            ) {
                this.inactiveParts.poll().bitmap?.recycle()
            }
            while (this.activeParts.size + this.inactiveParts.size >= 60 && !this.activeParts.isEmpty()) {
                this.activeParts.poll().bitmap?.recycle()
            }
        }
    }

    fun clearAll() {
        synchronized(this.lock) {
            for (inactive in this.inactiveParts) {
                inactive.bitmap?.recycle()
            }
            this.inactiveParts.clear()
            val iterator: Iterator<PagePart> = this.activeParts.iterator()
            while (iterator.hasNext()) {
                iterator.next().bitmap?.recycle()
            }
            this.activeParts.clear()
        }
        synchronized(this.recentParts) {
            for (recent in this.recentParts) {
                recent.bitmap?.recycle()
            }
            this.recentParts.clear()
        }
    }

    fun activatePart(pageRelativeBounds: RectF, page: Int, cacheOrder: Int): Boolean {
        val part: PagePart =
            PagePart(
                page,
                null,
                pageRelativeBounds,
                false,
                0
            )
        synchronized(this.lock) {
            // PriorityQueue finds parts only by scanning. The part is removed before its version
            // changes, because changing the ordering key of an element still in the heap would
            // break the heap order.
            val found: PagePart? = this.inactiveParts.firstOrNull { e -> e == part }
            if (found != null) {
                this.inactiveParts.remove(found)
                found.version = cacheOrder
                this.activeParts.offer(found)
                return true
            }
            // An already active part also counts as success, so false means no equal part is in
            // either queue.
            return this.activeParts.firstOrNull { e -> e == part } != null
        }
    }

            /**
             * Orders parts by ascending version, so each queue's head, which trimCache polls
             * first, has the lowest version.
             */
            class PriorityComparator constructor() : Comparator<PagePart> {
                override fun compare(part1: PagePart, part2: PagePart): Int {
                    if (part1.version == part2.version) {
                        return 0
                    }
                    return if (part1.version > part2.version) 1 else -1
                }
            }
}
