/*
 * Finds emoji characters in text and overlays each one with an inline image. The constructor turns
 * every numeric code in the shared static map into its text and joins those texts into one regex.
 * applySpans then runs that regex over the content, turns each match back into its number, looks
 * up the drawable and sets an ImageSpan over the matched range. Decoding in the constructor and
 * encoding in applySpans must mirror each other, or matches will not find their resource.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class EmojiSpanner {
    /**
     * Static and shared by every instance. Keys are the numeric emoji codes and values are
     * drawable ids.
     */
    private static final Map<Long, Integer> codeToResource = new EmojiCodeMap();
    private static final Long[] emojiCodes =
            {
                    4036991108L, 4036991114L, 4036991107L, 14850234L, 4036991113L, 4036991117L,
                    4036991128L, 4036991130L, 4036991155L, 4036991124L, 4036991105L, 4036991132L,
                    4036991133L, 4036991122L, 4036991119L, 4036991123L, 4036991124L, 4036991134L,
                    4036991126L, 4036991141L, 4036991152L, 4036991144L, 4036991139L, 4036991138L,
                    4036991149L, 4036991106L, 4036991154L, 4036991153L, 4036991136L, 4036991137L,
                    4036991146L, 4036991159L, 4036989375L, 4036989373L, 4036989595L, 4036989593L,
                    4036989596L, 4036989591L, 4036989594L, 14851492L, 4036989588L, 4036989587L,
                    4036989592L, 14851240L, 4036988063L, 4036989602L, 14851477L, 14851476L,
                    4036989604L, 4036989608L, 4036989606L, 4036988598L, 4036988597L, 4036990117L,
                    4036989609L, 4036989325L, 4036989326L, 4036989324L, 4036989322L, 14851210L,
                    14851212L, 4036989323L, 14851211L
            };

    private List<Long> codeList;
    /**
     * Filled in the constructor with the decoded text for each code that decodes without error.
     */
    private Map<Long, String> decodedTexts = new HashMap<Long, String>();
    /**
     * Starts with "(" so that all alternatives sit inside a single capture group. That makes
     * group(1) in applySpans the whole matched emoji.
     */
    private String patternSource = "(";
    private Pattern pattern = null;

    public EmojiSpanner() {

        // Each code is the emoji's UTF-8 bytes written as a number; turn it back into text for the pattern
        String text = null;
        for (Map.Entry<Long, Integer> entry : codeToResource.entrySet()) {
            long code = entry.getKey();
            // "%x" yields lowercase hex with no leading zeros. Hex.decodeHex needs an even digit
            // count, so a six-digit value gives three bytes, while an odd count throws
            // DecoderException.
            String hex = String.format(Locale.getDefault(), "%x", code);
            try {
                // Decoded as UTF-8, the same charset applySpans encodes with. Each decoded text becomes one
                // alternative in the pattern.
                text = new String(Hex.decodeHex(hex.toCharArray()), java.nio.charset.StandardCharsets.UTF_8);
                decodedTexts.put(code, text);
                patternSource = patternSource + text + "|";
            } catch (DecoderException e) {
                // A code that fails to decode is only logged, so it is left out of both
                // decodedTexts and the pattern.
                e.printStackTrace();
            }
        }
        patternSource = patternSource + text + ")";

        pattern = Pattern.compile(patternSource);
        codeList = Arrays.asList(emojiCodes);
    }

    /**
     * The lookup result is unboxed to int, so a code with no entry throws NullPointerException
     * rather than returning a default.
     */
    public int getResourceId(long code) {
        return codeToResource.get(code);
    }

    /**
     * Counts non-overlapping matches, scanning left to right. For example, two emoji separated by
     * plain text give 2.
     */
    public int countMatches(String text) {

        Pattern p = Pattern.compile(patternSource);
        Matcher m = p.matcher(text);

        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * The content must be the same text the spannable holds, because match offsets are used
     * directly as span positions.
     */
    public void applySpans(Context context, Spannable spannable, String content, int width, int verticalAlignment) {
        Matcher matcher = pattern.matcher(content);

        while (matcher.find()) {
            try {
                byte[] codeByte = matcher.group(1).getBytes("utf-8");
                // Reverses the constructor's decoding: the matched text's UTF-8 bytes become hex
                // digits, which are parsed as a base-16 long to recover the map key.
                long code = Long.parseLong(Hex.encodeHexString(codeByte), 16);
                Drawable drawable = context.getResources().getDrawable(getResourceId(code));
                if (drawable != null) {
                    // The same width is used for both sides, so every emoji is drawn as a square.
                    drawable.setBounds(0, 0, width, width);
                    ImageSpan span = new ImageSpan(drawable, verticalAlignment);
                    // With exclusive-exclusive flags, text inserted at either edge of the span is
                    // not absorbed into it.
                    spannable.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
