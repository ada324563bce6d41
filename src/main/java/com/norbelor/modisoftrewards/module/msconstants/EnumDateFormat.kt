/*
 * Holds date and time pattern strings under enum names, read through each constant's value. The
 * numbered names do not describe their patterns, so callers must check value to know what text
 * comes out or is expected.
 */
package com.norbelor.modisoftrewards.module.msconstants

/**
 * Pattern letters are case-sensitive: MM is month and mm is minute, and HH is 24-hour while hh is
 * 12-hour.
 */
enum class EnumDateFormat(var value: String) {
    defaultFormat("yyyy-MM-dd HH:mm:ss ZZZ"),
    /**
     * The quoted 'T' and 'Z' are literal letters, so this pattern writes no real zone offset,
     * whereas ZZZ in defaultFormat and format1 writes the zone offset.
     */
    TZFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"),
    format1("yyyy-MM-dd hh:mm:ss:SSS ZZZ"),
    format2("MMM dd, yyyy"),
    format3("MMM dd, yyyy 'at' hh:mm a"),
    format4("EEE hh:mm a"),
    formate5("yyyy-MM-dd'T'HH:mm:ss.SSS"),
    formate6("MM/dd/yyyy"),
    formate7("MM/dd/yyyy hh:mm a"),
    /**
     * This constant and the next two each pick out a single field: the hour (00 to 23), the
     * minute, or the second.
     */
    formate8("HH"),
    formate9("mm"),
    formate10("ss"),
    formate11("EEE MMM dd, yyyy"),
    formate12("yyyy/MM/dd hh:mm:ss a"),
    formate13("MM/dd/yyyy hh:mm:ss a"),
    /**
     * Gives a 12-hour clock with a marker, so 14:05 prints as "02:05 PM", while formate16 prints
     * it as "14:05".
     */
    formate14("hh:mm a"),
    formate15("MMM dd, yyyy hh:mm a"),
    formate16("HH:mm"),
    formate17("MM/dd/yyyy hh:mm:ss.SSS a"),
    formate18("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS"),
    formate19("yyyy-MM-dd"),
    formate20("MM/dd/yyyy hh:mm:ss"),
    formate21("dd"),
    formate22("MM"),
    formate23("yyyy"),
    formate24("MMddyyyy"),
    formate25("ddmmyyhhmmss"),
    formate26("dd_MM_yyyy"),
    formate27("EEEE, MMMM dd, yyyy"),
    formate28("dd/MM/yyyy"),
    formate29("MM/dd/yy"),
    formate30("MMyy"),
    formate31("MMyydd hh:mm:ss"),
    formate32("yy"),
    formate33("MMyyyydd hh:mm:ss"),
    formate43("yyyy-MM-dd'T'HH:mm:ss")
}
