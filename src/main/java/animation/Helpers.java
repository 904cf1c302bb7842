/*
 * Static helpers shared across the package: hash-combining steps for value classes, string
 * builders, a regex replace, argument checks, and thin wrappers that call composer, path and
 * vector-builder methods in a fixed order. The class holds no mutable state; each wrapper's value
 * lies in the order of the calls it makes.
 */
package animation;

import androidx.appcompat.widget.y_2;
import androidx.camera.core.impl.g2_2;

import org.jsoup.helper.k_2;

import compose.AnimatedValueFactory;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.core.SharedHolder;
import app.functions.Function2;
import app.layout.ComposeNodeSetter;
import app.ui.premium.TextStyle2;

import graphics.Color2;
import graphics.SolidBrush;

import contracts.Icons;

import vector.IconResource;
import vector.ImageVectorBuilder;
import vector.VectorNode;

import java.util.ArrayList;
import java.util.regex.Pattern;

public abstract class Helpers {
    public static final int VERSION_CODE = 1;

    /**
     * Codes 2 through 5 return true and 1, 6, 7 and 8 return false; any other code reaches throw
     * null, which raises a NullPointerException.
     */
    public static boolean isSupportedCode(int code) {
        switch (code) {
            case 1:
            case 6:
            case 7:
            case 8:
                return false;
            case 2:
            case 3:
            case 4:
            case 5:
                return true;
            default:
                throw null;
        }
    }

    /**
     * Each combine helper computes (hash(value) + seed) · multiplier, so chaining them with
     * multiplier 31 builds the standard hashCode pattern; for example, Integer 2 with seed 0 and
     * multiplier 31 gives 62.
     */
    public static int combineFloatHash(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    public static int combineDoubleHash(int seed, double value, int multiplier) {
        return (Double.hashCode(value) + seed) * multiplier;
    }

    public static int combineIntHash(int value, int seed, int multiplier) {
        return (Integer.hashCode(value) + seed) * multiplier;
    }

    public static int combineLongHash(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    public static int combineStringHash(int seed, int multiplier, String value) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static int combineObjectHash(int seed, int multiplier, TextStyle2 value) {
        return (value.hashCode() + seed) * multiplier;
    }

    public static int combineBooleanHash(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    public static y_2 createAnimatedValue(long value, AnimatedValueFactory factory) {
        return factory.create(new Color2(value));
    }

    public static g2_2 createPath(float x, float y) {
        g2_2 path = new g2_2();
        path.k(x, y);
        return path;
    }

    /**
     * getClass makes a null value throw NullPointerException here; otherwise a new
     * ClassCastException is returned, not thrown.
     */
    public static ClassCastException castFailure(Object value) {
        value.getClass();
        return new ClassCastException();
    }

    /**
     * The output order is prefix, number, suffix, then count, so ("a", 1, 2, "b") gives "a1b2".
     */
    public static String concatMessage(String prefix, int number, int count, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).append(count).toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * Compiles the pattern on every call; a malformed regex throws PatternSyntaxException, and
     * Matcher.replaceAll treats dollar signs and backslashes in the replacement as group
     * references and escapes.
     */
    public static String regexReplace(String regex, String text, String replacement) {
        Pattern pattern = Pattern.compile(regex);
        pattern.getClass();
        String result = pattern.matcher(text).replaceAll(replacement);
        result.getClass();
        return result;
    }

    public static String appendWithChar(StringBuilder builder, String str, char ch) {
        builder.append(str);
        builder.append(ch);
        return builder.toString();
    }

    /**
     * Adds node to nodes before passing paths and brush to ImageVectorBuilder.addNodes, then
     * returns the built icon.
     */
    public static IconResource addAndBuild(ArrayList nodes, VectorNode node, ImageVectorBuilder builder, ArrayList paths, SolidBrush brush) {
        nodes.add(node);
        ImageVectorBuilder.addNodes(builder, paths, brush);
        return builder.build();
    }

    public static void requireValid(int start, int end, int length, int textLength, int length2) {
        Icons.checkRange(start);
        Icons.checkRange(end);
        Icons.checkRange(length);
        Icons.checkRange(textLength);
        Icons.checkRange(length2);
    }

    /**
     * A flag of 0 throws k_2 with a message naming the parameter; any non-zero flag passes.
     */
    public static void requireNonNull(int flag, String name) {
        if (flag == 0) {
            throw new k_2(com.zalnelor.fireflybookdiary.data.CommonHelpers.concat3("The parameter '", name, "' must not be null."));
        }
    }

    /**
     * Runs composable with the composer and key, and only then calls composer.endGroup.
     */
    public static void invokeAndFinish(int key, Function2 composable, Composer composer) {
        composable.invoke(composer, key);
        composer.endGroup();
    }

    /**
     * Starts a group keyed by key and creates the node after it; nothing here calls endGroup, so
     * the group is left open.
     */
    public static void setIntAndBind(int key, Composer composer, int index, ComposeNodeSetter composeNodeSetter) {
        composer.startGroup(key);
        composer.createNode(index, composeNodeSetter);
    }

    public static void appendDuration(long milliseconds, String label, StringBuilder builder) {
        builder.append((Object) Color2.format(milliseconds));
        builder.append(label);
    }

    public static void drawSegment(g2_2 path, float startX, float startY, float endX) {
        path.i(startX, startY);
        path.p(endX);
        path.b();
    }

    public static void drawCubicSegment(g2_2 path, float startX, float startY, float controlX, float controlY) {
        path.k(startX, startY);
        path.h(controlX);
        path.p(controlY);
    }

    /**
     * Resets holder.getConfig() first, then sets targetVolume as the holder's duration.
     */
    public static void resetAndSeek(SharedHolder holder, long targetVolume) {
        holder.getConfig().reset();
        holder.setDuration(targetVolume);
    }

    /**
     * Passes the three flags to updateBoolean in argument order, first to third.
     */
    public static void setThreeBooleans(ComposerImpl composer, boolean first, boolean second, boolean third) {
        composer.updateBoolean(first);
        composer.updateBoolean(second);
        composer.updateBoolean(third);
    }
}
