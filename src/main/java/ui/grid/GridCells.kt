package ui.grid

import androidx.compose.ui.unit.Dp

/**
 * Defines size constraints for grid columns in a responsive grid layout.
 */
sealed class GridCells {
    /**
     * Specifies a fixed number of columns in the grid.
     * @param count The number of columns to show
     */
    data class Fixed(val count: Int = 2) : GridCells()
    
    /**
     * Specifies that columns should be sized adaptively based on available space.
     * @param minSize The minimum width of each column
     */
    data class Adaptive(val minSize: Dp) : GridCells()
}
