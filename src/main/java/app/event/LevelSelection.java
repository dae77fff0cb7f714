/*
 * Carries a list of VoluntorProBean.LevelBean entries and a position. The list reference is stored
 * as given, so later changes to the caller's list show through getLevels.
 */
package app.event;

import com.bribetix.gaokao.bean.response.VoluntorProBean;

import java.util.List;

public class LevelSelection {
   public List<VoluntorProBean.LevelBean> levels;
  public int position;

    public LevelSelection(List<VoluntorProBean.LevelBean> levels, int position) {
        this.levels = levels;
        this.position = position;
    }

    public List<VoluntorProBean.LevelBean> getLevels() {
        return levels;
    }

    public int getPosition() {
        return position;
    }
}
