/*
 * Splits a server reply into records, one per non-blank line with fields cut on %, e.g. "a%b\n\nc"
 * gives two records; null or the literal "error" gives an empty list.
 */
package com.Data;

import java.util.ArrayList;
import java.util.List;

/** 每行一条记录，字段以%分隔 */
public class DevInfoParser {
	public List<DeveceInfo> ParserString(String reply) {
		List<DeveceInfo> list = new ArrayList<DeveceInfo>();
		if (reply == null || reply.equals("error")) {
			return list;
		}
		for (String line : reply.split("\n")) {
			if (line.trim().length() > 0) {
				list.add(new DeveceInfo(line.trim().split("%")));
			}
		}
		return list;
	}
}
