package ui.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Creates a responsive grid layout with specified column configuration.
 * 
 * @param columns Column configuration for the grid
 * @param itemCount Total number of items in the grid
 * @param verticalSpacing Vertical spacing between rows (dp)
 * @param horizontalSpacing Horizontal spacing between items (dp)
 * @param modifier Modifier for the grid container
 * @param content Content for each grid item (receives index)
 */
@Composable
fun gridWithConstraints(
    columns: GridCells,
    itemCount: Int,
    verticalSpacing: Float,
    horizontalSpacing: Float,
    modifier: Modifier = Modifier,
    content: @Composable (index: Int) -> Unit
) {
    // maxWidth is in dp and is passed on as a plain Float, like both spacings.
    return BoxWithConstraints(modifier) {
        gridRows(
            columns,
            itemCount,
            maxWidth.value,
            verticalSpacing,
            horizontalSpacing,
            content = content
        )
    }
}

/**
 * Lays out items row by row inside a Column, with spacers only between rows and between cells.
 */
@Composable
fun gridRows(
    columns: GridCells,
    itemCount: Int,
    maxWidth: Float,
    verticalSpacing: Float,
    horizontalSpacing: Float,
    modifier: Modifier = Modifier,
    content: @Composable (index: Int) -> Unit
) {
    // Calculate columns count
    val columnsCount = when (columns) {
        is GridCells.Fixed -> columns.count
        is GridCells.Adaptive -> {
            // Example: maxWidth 360, minSize 100, spacing 8 gives (360 - 100) / 108 = 2.4, so 2 +
            // 1 = 3 columns, using 316 dp. A width below minSize gives one column. Clamping to at
            // least 1 keeps the division below valid when itemCount is 0. Fixed.count is used as
            // is, so it must be at least 1.
            val columnWidth = columns.minSize.value

            // Calculate how many columns can fit in the available width
            val fittingSpaces = (maxWidth - columnWidth).let { available ->
                if (available < 0) 1 else (available / (columnWidth + horizontalSpacing)).toInt() + 1
            }

            // Ensure we don't have more columns than items, but keep at least one
            fittingSpaces.coerceAtMost(itemCount).coerceAtLeast(1)
        }
    }

    // Calculate rows count based on items and columns
    val rowsCount = itemCount / columnsCount + if (itemCount.mod(columnsCount) > 0) 1 else 0

    // rowsCount rounds up: 7 items in 3 columns give 3 rows, the last holding one item. With 0
    // items no rows are drawn.
    Column(modifier = modifier) {
        repeat(rowsCount) { rowIndex ->
            gridRowItems(
                columnsInRow = columnsCount,
                itemCount = itemCount,
                columns = columns,
                horizontalSpacing = horizontalSpacing,
                rowIndex = rowIndex,
                rowCount = rowsCount,
                verticalSpacing = verticalSpacing,
                content = content
            )
        }
    }
}

@Composable
fun gridRowItems(
    columnsInRow: Int,
    itemCount: Int,
    columns: GridCells,
    horizontalSpacing: Float,
    rowIndex: Int,
    rowCount: Int,
    verticalSpacing: Float,
    content: @Composable (index: Int) -> Unit
) {
    // Index of the first item in this row
    val startIndex = rowIndex * columnsInRow

    // Create row
    Row(modifier = Modifier) {
        // The last row still emits every cell, so the equal weights keep its columns aligned with
        // the rows above.
        repeat(columnsInRow) { columnIndex ->
            val cellIndex = startIndex + columnIndex
            // Create each cell
            gridRow(
                index = cellIndex,
                itemCount = itemCount,
                columnsInRow = columnsInRow,
                columns = columns,
                modifier = Modifier.weight(1f),
                content = content
            )

            // Add horizontal spacing between cells (except for the last one)
            if (columnIndex < columnsInRow - 1) {
                // The spacer sits between cells only, so a row has columnsInRow - 1 gaps.
                Spacer(Modifier.width(horizontalSpacing.dp))
            }
        }
    }

    // Add vertical spacing between rows (except for the last row)
    if (rowIndex < rowCount - 1) {
        // This spacer lands in the caller's Column, after the Row rather than inside it.
        Spacer(Modifier.height(verticalSpacing.dp))
    }
}

/**
 * Creates a single grid cell that centers its content.
 */
@Composable
fun gridRow(
    index: Int,
    itemCount: Int,
    columnsInRow: Int,
    columns: GridCells,
    modifier: Modifier = Modifier,
    content: @Composable (index: Int) -> Unit
) {
    // The outer Box always takes its weighted slot, even when empty.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Only create cells for valid indices
        if (index < itemCount) {
            // With Adaptive and more than one column, the cell is exactly minSize wide and centred
            // in its slot. Otherwise it spans the slot.
            val cellModifier = when {
                columnsInRow == 1 -> Modifier.fillMaxWidth()
                columns is GridCells.Adaptive -> Modifier.width(columns.minSize)
                else -> Modifier.fillMaxWidth()
            }

            Box(
                modifier = cellModifier,
                contentAlignment = Alignment.Center
            ) {
                // content receives the overall item index, rowIndex * columnsInRow + columnIndex.
                content(index)
            }
        }
    }
}
