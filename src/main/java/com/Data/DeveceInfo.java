/*
 * Holds one reply record's fields in their reply order; the array is kept as passed, not copied.
 */
package com.Data;

/** 服务器回复中的一条记录，各字段按回复中的顺序 */
public class DeveceInfo {
	private String[] fields;

	public DeveceInfo(String[] fields) {
		this.fields = fields;
	}
}
