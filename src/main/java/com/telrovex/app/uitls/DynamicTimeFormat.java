/*
 * Formats a date as relative text. Today shows a part-of-day word plus clock time; the last two
 * days and recent days of the same week get labels; other dates this year drop the year, and older
 * dates keep it. SimpleDateFormat first renders a three-part "year monthDay time" string, which is
 * split on spaces, reassembled and then wrapped with a String.format pattern. The weekday and
 * part-of-day arrays are static and only filled by the Context constructors, so one of those must
 * have run before format.
 */
package com.telrovex.app.uitls;

import android.content.Context;

import com.telrovex.app.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DynamicTimeFormat extends SimpleDateFormat {

	private static Locale locale = Locale.CHINA;
	private static String[] weeks = null;
	private static String[] moments = null;
	private String mFormat = "%s";
	private String yesterday;
	private String the_day_before_yesterday;

	public DynamicTimeFormat(String yearPattern, String monthDayPattern, String timePattern) {
		// No pattern may contain spaces, because format expects the rendered text to split into
		// exactly three space-separated parts.
		super(String.format(locale, "%s %s %s", yearPattern, monthDayPattern, timePattern), locale);
	}

	public DynamicTimeFormat(Context context) {
		this(context, "%s");
	}

	public DynamicTimeFormat(Context context, String format) {
		// Builds the pattern "yyyy MM-dd HH:mm"; the "%s" only sets mFormat briefly, and the next
		// line replaces it.
		this("%s", "yyyy", "MM-dd", "HH:mm");
		mFormat = format;
		weeks = new String[] {
				context.getString(R.string.sunday),
				context.getString(R.string.on_monday),
				context.getString(R.string.on_tuesday),
				context.getString(R.string.on_wednesday),
				context.getString(R.string.thursday),
				context.getString(R.string.friday),
				context.getString(R.string.on_saturday),
		};
		moments = new String[] {
				context.getString(R.string.noon),
				context.getString(R.string.early_morning),
				context.getString(R.string.morning),
				context.getString(R.string.in_the_afternoon),
				context.getString(R.string.at_night)
		};
		yesterday = context.getString(R.string.yesterday) + " ";
		the_day_before_yesterday = context.getString(R.string.the_day_before_yesterday) + " ";
	}

	public DynamicTimeFormat(String format, String yearPattern, String monthDayPattern, String timePattern) {
		this(yearPattern, monthDayPattern, timePattern);
		mFormat = format;
	}

	@Override
	public StringBuffer format(Date date, StringBuffer sb, FieldPosition pos) {
		// 1.original time format.
		sb = super.format(date, sb, pos);
		// super.format has just set this calendar to the date being formatted.
		Calendar cal = this.calendar;
		Calendar cur = Calendar.getInstance();
		// 2.moment date
		int hour_of_day = cal.get(Calendar.HOUR_OF_DAY);
		String[] parts = sb.toString().split(" ");
		// Hour 12 uses moments[0]; other hours map by hour / 6 + 1, e.g. 3 gives index 1, 9 gives
		// 2, 15 gives 3 and 20 gives 4.
		String moment = (hour_of_day == 12 ? moments[0] : moments[hour_of_day / 6 + 1]) + " " + parts[2];
		// 3.original time(no year) format.
		String sNoYear = parts[1] + " " + moment;
		// 4.original time format.
		String sOriginal = parts[0] + sNoYear;
		sb.delete(0, sb.length());
		boolean yearEquals = cur.get(Calendar.YEAR) == cal.get(Calendar.YEAR);
		if (yearEquals) {
			boolean monthEquals = cur.get(Calendar.MONTH) == cal.get(Calendar.MONTH);
			if (monthEquals) {
				// A future day (negative difference) or a gap above 6 falls to default and shows
				// month-day with the moment.
				switch (cur.get(Calendar.DAY_OF_MONTH) - cal.get(Calendar.DAY_OF_MONTH)) {
					case 0:
						sb.append(moment);
						break;
					case 1:
						sb.append(yesterday);
						sb.append(moment);
						break;
					case 2:
						sb.append(the_day_before_yesterday);
						sb.append(moment);
						break;
					case 3:
					case 4:
					case 5:
					case 6:
						boolean weekEquals = cur.get(Calendar.WEEK_OF_MONTH) == cal.get(Calendar.WEEK_OF_MONTH);
						if (weekEquals) {
							if (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
								sb.append(weeks[cal.get(Calendar.DAY_OF_WEEK) - 1]);
								sb.append(' ');
								sb.append(moment);
								break;
							} else {
								sb.append(sNoYear);
								break;
							}
						} else {
							sb.append(sNoYear);
							break;
						}
					default:
						sb.append(sNoYear);
						break;
				}
			} else {
				sb.append(sNoYear);
			}
		} else {
			sb.append(sOriginal);
		}
		int from = sb.length();
		// Appends the wrapped text after the plain text and then deletes the plain part, so with
		// mFormat "%s" the result is unchanged.
		sb.append(String.format(locale, mFormat, sb.toString()));
		sb.delete(0, from);
		return sb;
	}
}
