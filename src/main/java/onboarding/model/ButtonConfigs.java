/*
 * Builds, once at class load, the fixed onboarding setup: three pages in order, each with a title
 * text, a front and a background drawable, and two subpages. Every page's first subpage carries a
 * PRIMARY_BORDERED button with the gift icon and a page-specific label. Its second carries a
 * skip-labelled button built from text alone. The result lives in the static config field and is
 * read from there.
 */
package onboarding.model;

import java.util.List;

import text.TextResource;
import veltenix.app.R;

import kotlin.collections.CollectionsKt;

/**
 * Abstract with no instance members; all of its content lives in the static config field.
 */
public abstract class ButtonConfigs {
    /**
     * Final and assigned only in the static block below, so every reader gets the same
     * OnboardingValuesState object.
     */
    public static final OnboardingValuesState config;

    static {
        // The first page's subpages are built ahead in their own array, while the second and third
        // pages spell out the same shape inline. In each pair the first subpage has both flags
        // false, and the second has the first flag true and the second false.
        Subpage[] page1Subpages =
                new Subpage[]{
                        new Subpage(
                                false,
                                false,
                                new ButtonData(
                                        new TextResource(R.string.onboarding_premium_purchase_button_label),
                                        ButtonStyle.PRIMARY_BORDERED,
                                        R.drawable.ic_fluent_gift_24_regular
                                )
                        ),
                        new Subpage(
                                true,
                                false,
                                new ButtonData(
                                        new TextResource(R.string.onboarding_button_label_skip)
                                )
                        )
                };
        // Array order becomes page order: the premium title first, then subscription management,
        // then next ticket, using the step_01, step_02 and step_03 front and background drawables
        // in turn.
        Page[] pages =
                new Page[]{
                        new Page(
                                new TextResource(R.string.onboarding_premium_title),
                                R.drawable.onboarding_step_01_front_sun,
                                R.drawable.onboarding_step_01_background_sun,
                                CollectionsKt.listOf(page1Subpages)

                        ),
                        new Page(
                                new TextResource(R.string.onboarding_subscription_management_title),
                                R.drawable.onboarding_step_02_front_sun,
                                R.drawable.onboarding_step_02_background_sun,
                                CollectionsKt.listOf(
                                        new Subpage[]{
                                                new Subpage(
                                                        false,
                                                        false,
                                                        new ButtonData(
                                                                new TextResource(R.string.onboarding_subscription_management_button_label),
                                                                ButtonStyle.PRIMARY_BORDERED,
                                                                R.drawable.ic_fluent_gift_24_regular
                                                        )
                                                ),
                                                new Subpage(
                                                        true,
                                                        false,
                                                        new ButtonData(
                                                                new TextResource(R.string.onboarding_button_label_skip)
                                                        )
                                                )
                                        }
                                )
                        ),
                        new Page(
                                new TextResource(R.string.onboarding_next_ticket_title),
                                R.drawable.onboarding_step_03_front_sun,
                                R.drawable.onboarding_step_03_background_sun,
                                CollectionsKt.listOf(
                                        new Subpage[]{
                                                new Subpage(
                                                        false,
                                                        false,
                                                        new ButtonData(
                                                                new TextResource(R.string.onboarding_next_ticket_button_label),
                                                                ButtonStyle.PRIMARY_BORDERED,
                                                                R.drawable.ic_fluent_gift_24_regular
                                                        )
                                                ),
                                                new Subpage(
                                                        true,
                                                        false,
                                                        new ButtonData(
                                                                new TextResource(R.string.onboarding_button_label_skip)
                                                        )
                                                )
                                        }
                                )
                        )
                };

        // CollectionsKt.listOf turns the page array into the list handed over; the remaining
        // arguments are two integers at 0 and three false flags.
        config = new OnboardingValuesState(
                CollectionsKt.listOf(pages),
                0,
                0,
                false,
                false,
                false
        );
    }
}
