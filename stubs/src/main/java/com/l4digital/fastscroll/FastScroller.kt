// A stand-in for the FastScroll library's FastScroller (com.l4digital.fastscroll), which the
// registry does not serve: only the section-indexer contract the app's adapters implement.
package com.l4digital.fastscroll

object FastScroller {
    /** Gives the text of the bubble shown beside the scroll thumb for an adapter position. */
    interface SectionIndexer {
        fun getSectionText(position: Int): CharSequence
    }
}
