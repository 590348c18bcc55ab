/*
 * Turns face codes in square brackets into image spans, counts them and lists the face panel's
 * entries, using a code-to-drawable map for bracket codes and EmojiSpanner for Unicode emoji. One
 * shared instance is created lazily by the first getInstance call. Bracket codes are found with
 * CODE_PATTERN, and only codes present in the map are counted or replaced; all others stay as
 * plain text.
 */
package com.welvavan.player.widget.emoInput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Face codes ("[呵呵]", from EmojiResourceMap) and Unicode emoji (through EmojiSpanner): the panel's
 * faces, image spans for text, and counting.
 */
public class EmojiManager {
    /**
     * A bracketed run with no brackets inside it: in "[[呵呵]" only "[呵呵]" matches.
     */
    private static final Pattern CODE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static EmojiManager instance;

    private final Map<String, Integer> faces = new EmojiResourceMap();
    private final EmojiSpanner spanner = new EmojiSpanner();

    public static synchronized EmojiManager getInstance() {
        if (instance == null) {
            instance = new EmojiManager();
        }
        return instance;
    }

    public int getResourceId(String code) {
        Integer id = faces.get(code);
        // 0 stands for a code that is not in the map.
        return id == null ? 0 : id;
    }

    /**
     * The panel's faces without the delete key, ordered by resource id so the order is fixed.
     */
    public FaceItem[] getFaces() {
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(faces.entrySet());
        Collections.sort(entries, new ResourceIdComparator());
        List<FaceItem> items = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : entries) {
            // The delete entry is left out here; FaceGridAdapter appends its own delete item to
            // emoji pages.
            if (!"[删除]".equals(entry.getKey())) {
                FaceItem item = new FaceItem();
                item.type = FaceItem.FACE_TYPE.TYPE_EMOJI;
                item.code = entry.getKey();
                item.resId = entry.getValue();
                items.add(item);
            }
        }
        return items.toArray(new FaceItem[items.size()]);
    }

    /**
     * Faces and Unicode emoji in the text.
     */
    public int countEmoji(String text) {
        int count = 0;
        Matcher matcher = CODE_PATTERN.matcher(text);
        while (matcher.find()) {
            // Unknown codes are skipped: "[abc][呵呵]" counts 1 when only "[呵呵]" is mapped, plus
            // whatever the spanner counts.
            if (faces.containsKey(matcher.group())) {
                count++;
            }
        }
        return count + spanner.countMatches(text);
    }

    public CharSequence parseEmoji(Context context, String text, int size, int verticalAlignment) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = CODE_PATTERN.matcher(text);
        while (matcher.find()) {
            Integer id = faces.get(matcher.group());
            if (id != null) {
                Drawable drawable = context.getResources().getDrawable(id);
                // Bounds are a square of size pixels, so every face renders at the same size
                // whatever its drawable's own size.
                drawable.setBounds(0, 0, size, size);
                spannable.setSpan(new ImageSpan(drawable, verticalAlignment), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Unicode emoji spans go into the same spannable after the bracket codes.
        spanner.applySpans(context, spannable, text, size, verticalAlignment);
        return spannable;
    }
}
