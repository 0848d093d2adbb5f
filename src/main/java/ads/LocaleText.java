/*
 * Looks up a button or prompt string by key ordinal. The Japanese column is used only for the
 * exact Japan locale, and English for every other locale.
 */
package ads;

import java.util.Locale;

final class LocaleText {
	private static final String[][] texts = {
	    { "アプリ終了", "Exit" },
	    { "キャンセル", "Cancel" },
	    { "ダウンロード", "Download" },
	    { "もっと見る", "Check!" },
	    { "アプリを終了します。\nよろしいですか？", "Do you finish this application?" },
	};

	public static String getText(ButtonKey key) {
		int index = key.ordinal();
		// A key beyond the table's rows yields an empty string; QuitText, ordinal 4, is the last
		// of the five rows.
		if (texts.length < index + 1)
			return "";
		else {
			Language lang = Language.En;
			if (Locale.JAPAN.equals(Locale.getDefault()))
				lang = Language.Ja;

			return texts[index][lang.ordinal()];
		}
	}
}
