/*
 * Holds the coloured text put before every message this menu sends.
 */
package com.plugin.report;

public final class ReportPrefix {

	public static String prefix = "§6§lT§b§lReport §f» ";

}
