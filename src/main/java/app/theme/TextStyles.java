/*
 * Holds the one shared typography, built from a single body text style. ThemeContentLambda passes
 * it into every theme it renders.
 */
package app.theme;

import app.ui.premium.TextStyle2;

import font.TextWeight;

import app.material.AppTypography;

import units.ModifierFactory;

public abstract class TextStyles {
    public static final AppTypography bodyTextStyle = new AppTypography(new TextStyle2(0L, ModifierFactory.ofInt(16), TextWeight.DEFAULT, ModifierFactory.ofDouble(0.5d), 0, ModifierFactory.ofInt(24), 16645977), 32255);
}
