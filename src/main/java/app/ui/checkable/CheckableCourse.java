/*
 * Selectable course record holding display fields plus a free-text details string from which
 * labelled segments are pulled out. The details are split on '|', and the first segment starting
 * with a given label is returned with the label, ASCII colons and line breaks removed. The
 * selected flag backs the Checkable methods that SelectAdapter drives.
 */
package app.ui.checkable;

import android.widget.Checkable;

@SuppressWarnings("all")
public class CheckableCourse implements Checkable {
    public int number;  // 序号
    public String title;  // 科目名

    public final String details; // 科目详情

    public String major;  // 适用专业
    public String category;  // 科目类别

    public String code;  // 编号代码

    public boolean selected;  // 是否被选中

    /**
     * The flag argument is not stored, and selected keeps its default of false.
     */
    public CheckableCourse(int number, String title, String details, String major, String category, String code, int flag) {
        this.number = number;
        this.title = title;
        this.details = details;
        this.major = major;
        this.category = category;
        this.code = code;
    }

    /**
     * 获取科目的特定编号
     */
    public String getCode() {
        return this.code;
    }

    public int getNumber() {
        return number;
    }

    public String getCategory() {
        return category;
    }

    public String getMajor() {
        return major;
    }

    /**
     * 从详情中依据第一个特定标记取出特定片段
     * 如： 特殊说明 ---->
     */
    public String extractFirstTagged() {
        if (this.details == null) {
            return "";
        }
        // split takes a regex, so the pipe has to be escaped. For example, "A|特殊说明:x\n|B" gives
        // the segment "特殊说明:x\n", which is returned as "x". replace strips every occurrence of the
        // label and colon in the segment, not just the leading one.
        String[] infos = this.details.split("\\|");
        for (String info : infos) {
            if (info.startsWith("特殊说明")) {
                String ret =  info.replace("特殊说明", "")
                        .replace(":", "")
                        .replaceAll("\r", "")
                        .replaceAll("\n", "");
                return ret;
            }
        }
        return "";
    }

    public String getTitle() {
        return this.title;
    }


    /**
     * 从详情中依据第二个特定标记取出特定片段
     * 如： 适用考生 ---->
     */
    public String extractSecondTagged() {
        if (this.details == null) {
            return "";
        }

        String[] infos = this.details.split("\\|");
        for (String info : infos) {
            // Uses the same parsing as extractFirstTagged with a different label; returns an empty
            // string when details is null or no segment matches.
            if (info.startsWith("适用考生")) {
                String ret =  info.replace("适用考生", "")
                        .replace(":", "")
                        .replaceAll("\r", "")
                        .replaceAll("\n", "");
                return ret;
            }
        }
        return "";
    }

    @Override
    public boolean isChecked() {
        return this.selected;
    }

    @Override
    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    @Override
    public void toggle() {
        setChecked(!this.selected);
    }
}
