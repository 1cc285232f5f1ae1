/*
 * Renders an info panel from an InfoUiModel. InfoContent stacks an optional centered title and
 * subtitle, then a spec section chosen by the header's summary type, then an optional footer
 * caption. A Detailed summary shows a single column of values. A Comparison summary pairs each
 * primary spec with its alternative through TwoLineText, ComparisonItem and the comparison rows.
 * InfoSheet wraps InfoContent in the themed container at a fixed height and draws a
 * caller-supplied header above it.
 */
package app.ui.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import theme.AppTheme
import app.colors.ThemeHost.LocalThemeColors
import app.ui.compose.template.BottomSheetTemplate as ThemedContainer
import text.BodyText as BodyTextComponent
import components.CaptionText as CaptionTextComponent
import app.text.HeadlineText as HeadingTextComponent
import text.TitleText as TextFieldComponent
import app.vehicle.comparison.InfoUiModel

@Composable
fun InfoContent(
    uiModel: InfoUiModel,
    modifier: Modifier = Modifier,
) {
    // The header is read once here, and every section below null-checks it, so a null header
    // yields an empty padded column.
    val header = uiModel.header

    // The caller's modifier comes first, followed by horizontal and bottom padding from the theme
    // dimensions. Spacing is inserted only between emitted children, so a skipped row leaves no
    // extra gap.
    Column(
        modifier = modifier
            .padding(horizontal = AppTheme.dimensions.horizontalPadding)
            .padding(bottom = AppTheme.dimensions.bottomPadding),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing),
    ) {
        // The title and subtitle render independently, so either may appear alone.
        header?.title?.let {
            TextFieldComponent(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primary,
                textAlign = TextAlign.Center,
            )
        }

        header?.subtitle?.let {
            BodyTextComponent(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.primary,
                textAlign = TextAlign.Center,
            )
        }

        // The summary type picks the spec layout. The null branch is reached only when header is
        // null, because the footer check reads summary without a safe call, so a present header
        // always carries a summary.
        when (val summary = header?.summary) {
            is InfoUiModel.HeaderSummary.Detailed -> {
                val specs = summary.specs
                // Only the title row passes titleDetail as a subtitle; the subtitle and note rows
                // pass null. Each of these three rows is dropped when its value is null. For
                // example, a null note leaves the title and subtitle rows, the heading and the
                // five option rows.
                specs.title?.let {
                    ServiceInfoRow(
                        serviceTitle = stringResource(R.string.info_title),
                        vehicleValue = it,
                        modifier = Modifier.fillMaxWidth(),
                        subtitle = specs.titleDetail,
                    )
                }
                specs.subtitle?.let {
                    InfoRowContent(
                        title = stringResource(R.string.info_subtitle),
                        value = it,
                        subtitle = null,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                specs.note?.let {
                    InfoRowContent(
                        title = stringResource(R.string.info_note),
                        value = it,
                        subtitle = null,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                HeadingTextComponent(
                    text = stringResource(R.string.info_details),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.Center,
                )

                // The five option rows take non-null values and always render beneath the details
                // heading, in the order option, price, fee, tax, total.
                OptionItem(
                    optionTitle = stringResource(R.string.info_option),
                    value = specs.option,
                    modifier = Modifier.fillMaxWidth(),
                )
                OptionItem(
                    optionTitle = stringResource(R.string.info_price),
                    value = specs.price,
                    modifier = Modifier.fillMaxWidth(),
                )
                OptionItem(
                    optionTitle = stringResource(R.string.info_fee),
                    value = specs.fee,
                    modifier = Modifier.fillMaxWidth(),
                )
                OptionItem(
                    optionTitle = stringResource(R.string.info_tax),
                    value = specs.tax,
                    modifier = Modifier.fillMaxWidth(),
                )
                OptionItem(
                    optionTitle = stringResource(R.string.info_total),
                    value = specs.total,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            is InfoUiModel.HeaderSummary.Comparison -> {
                // orEmpty turns missing titles into empty strings, so secondLine is never null
                // here and both title texts are always emitted. A null alternativeTitle shows as
                // empty text rather than being skipped.
                TwoLineText(
                    firstLine = summary.title.orEmpty(),
                    secondLine = summary.alternativeTitle.orEmpty(),
                )
                val specs = summary.specs
                val alternativeSpecs = summary.alternativeSpecs
                // Each comparison row depends only on the primary value. If specs.title is null,
                // the row is omitted even when alternativeSpecs.title has a value. A null
                // alternative is passed through to the row.
                specs.title?.let {
                    ServiceInfoComparisonRow(
                        label = stringResource(R.string.info_title),
                        value = it,
                        alternativeValue = alternativeSpecs.title,
                        modifier = Modifier.fillMaxWidth(),
                        detail = specs.titleDetail,
                        alternativeDetail = alternativeSpecs.titleDetail,
                    )
                }
                // Unlike the title row, the subtitle row passes no detail for either side.
                specs.subtitle?.let {
                    ServiceInfoComparisonRow(
                        label = stringResource(R.string.info_subtitle),
                        value = it,
                        alternativeValue = alternativeSpecs.subtitle,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                specs.note?.let {
                    InfoRowComparisonContent(
                        label = stringResource(R.string.info_note),
                        value = it,
                        alternativeValue = alternativeSpecs.note,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                HeadingTextComponent(
                    text = stringResource(R.string.info_details),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.Center,
                )

                // Each ComparisonItem places the alternative in the middle slot and the primary in
                // the last, the same positions TwoLineText uses for the two titles, so each value
                // sits under its title.
                ComparisonItem(
                    optionTitle = stringResource(R.string.info_option),
                    value = specs.option,
                    alternativeValue = alternativeSpecs.option,
                    modifier = Modifier.fillMaxWidth(),
                )
                ComparisonItem(
                    optionTitle = stringResource(R.string.info_price),
                    value = specs.price,
                    alternativeValue = alternativeSpecs.price,
                    modifier = Modifier.fillMaxWidth(),
                )
                ComparisonItem(
                    optionTitle = stringResource(R.string.info_fee),
                    value = specs.fee,
                    alternativeValue = alternativeSpecs.fee,
                    modifier = Modifier.fillMaxWidth(),
                )
                ComparisonItem(
                    optionTitle = stringResource(R.string.info_tax),
                    value = specs.tax,
                    alternativeValue = alternativeSpecs.tax,
                    modifier = Modifier.fillMaxWidth(),
                )
                ComparisonItem(
                    optionTitle = stringResource(R.string.info_total),
                    value = specs.total,
                    alternativeValue = alternativeSpecs.total,
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            null -> Unit
        }

        // The footer caption depends only on the summary's showFooter flag. It is drawn after the
        // spec section, in the secondary color with default alignment.
        if (header != null && header.summary.showFooter) {
            CaptionTextComponent(
                text = stringResource(R.string.info_footer),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.secondary,
            )
        }
    }
}

/**
 * height is an Int taken as dp, so 400 gives a 400.dp container. The caller's modifier goes to the
 * container only, and InfoContent gets the default Modifier. The header slot is composed before
 * InfoContent inside the container content.
 */
@Composable
fun InfoSheet(
    uiModel: InfoUiModel,
    height: Int,
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    ThemedContainer(
        modifier = modifier.height(height.dp),
        title = stringResource(R.string.info_sheet_title),
        content = {
            header()
            InfoContent(uiModel = uiModel)
        },
    )
}

/**
 * This is the title line for comparisons. firstLine fills the last slot and a non-null secondLine
 * the middle one, the positions ComparisonItem uses for the primary and alternative values.
 */
@Composable
fun TwoLineText(firstLine: String, secondLine: String?) {
    // The label slot stays empty; the two titles take the value slots.
    OptionRowLayout(
        {},
        {
            secondLine?.let {
                TextFieldComponent(
                    text = it,
                    color = LocalThemeColors.current.primary,
                )
            }
        },
        {
            TextFieldComponent(
                text = firstLine,
                color = LocalThemeColors.current.primary,
            )
        },
        Modifier.fillMaxWidth(),
    )
}
