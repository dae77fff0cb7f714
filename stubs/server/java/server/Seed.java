/*
 * Loads seed.json from the class path once, in the constructor, which throws IOException when the
 * resource is absent, and indexes provinces, schools, categories, majors, articles and goods by
 * id. It also turns the score lines and rank tables into int arrays. Majors get "parent" and
 * "level" copied from their category inside root itself. The look-ups then read only these fields
 * and root. linesOf feeds expectedLine, and a score minus that expected line is the diff that
 * admitPercent maps through a logistic curve, clamped to 1–99. universityBean starts from
 * schoolBean and overwrites province, property and level with their numeric ids.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The replacement server's read-only data, loaded from {@code seed.json} on the class path, with the
 * look-ups and calculations the routes share: score to rank, score lines, admission estimates and the
 * bean shapes of schools and majors. URLs in the seed carry {@code {host}}, which the server fills in.
 */
public class Seed {

    public final JsonObject root;
    public final int dataYear;
    public final Map<Integer, JsonObject> provinces = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> schools = new LinkedHashMap<>();
    /** Majors (not categories) by id; each carries "parent" (category id) and "level" (1 本科, 2 专科). */
    public final Map<Integer, JsonObject> majors = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    public final Map<Integer, JsonObject> articles = new LinkedHashMap<>();
    /** VIP goods and single items by id. */
    public final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    /** Score lines: school, province, science, year, min score, plan numbers. */
    public final List<int[]> lines = new ArrayList<>();
    public final Map<String, int[][]> ranks = new HashMap<>();

    public Seed() throws IOException {
        try (InputStream in = Seed.class.getClassLoader().getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IOException("seed.json is not on the class path");
            }
            root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        dataYear = root.get("dataYear").getAsInt();
        for (JsonElement e : root.getAsJsonArray("provinces")) {
            provinces.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("schools")) {
            schools.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : root.getAsJsonArray("majors")) {
            JsonObject category = e.getAsJsonObject();
            categories.put(category.get("id").getAsInt(), category);
            for (JsonElement c : category.getAsJsonArray("children")) {
                JsonObject major = c.getAsJsonObject();
                major.addProperty("parent", category.get("id").getAsInt());
                major.addProperty("level", category.get("level").getAsInt());
                majors.put(major.get("id").getAsInt(), major);
            }
        }
        for (JsonElement e : root.getAsJsonArray("articles")) {
            articles.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (String key : new String[]{"vipGoods", "items"}) {
            for (JsonElement e : root.getAsJsonArray(key)) {
                goods.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            }
        }
        for (JsonElement e : root.getAsJsonArray("lines")) {
            JsonArray a = e.getAsJsonArray();
            int[] line = new int[a.size()];
            for (int i = 0; i < line.length; i++) {
                line[i] = a.get(i).getAsInt();
            }
            lines.add(line);
        }
        for (Map.Entry<String, JsonElement> e : root.getAsJsonObject("ranks").entrySet()) {
            JsonArray a = e.getValue().getAsJsonArray();
            int[][] table = new int[a.size()][];
            for (int i = 0; i < table.length; i++) {
                table[i] = new int[]{a.get(i).getAsJsonArray().get(0).getAsInt(), a.get(i).getAsJsonArray().get(1).getAsInt()};
            }
            ranks.put(e.getKey(), table);
        }
    }

    public String map(String key, int id) {
        JsonElement e = root.getAsJsonObject(key).get(String.valueOf(id));
        return e == null ? "" : e.getAsString();
    }

    public String shortName(int province) {
        JsonObject p = provinces.get(province);
        return p == null ? "" : p.get("short").getAsString();
    }

    /** Name of a subject track of a province, or null when the province has no such track. */
    public String trackName(int province, int science) {
        JsonObject p = provinces.get(province);
        if (p != null) {
            for (JsonElement t : p.getAsJsonArray("tracks")) {
                if (t.getAsJsonArray().get(0).getAsInt() == science) {
                    return t.getAsJsonArray().get(1).getAsString();
                }
            }
        }
        return null;
    }

    /**
     * Provincial rank of a score, interpolated in the province/track table (score descending); above
     * the table it falls towards 1, below it the last rank holds. -1 when there is no table.
     */
    public int rank(int province, int science, int score) {
        int[][] t = ranks.get(province + "-" + science);
        if (t == null) {
            return -1;
        }
        if (score >= t[0][0]) {
            return Math.max(1, t[0][1] - (score - t[0][0]) * (t[0][1] - 1) / 20);
        }
        for (int i = 1; i < t.length; i++) {
            if (score >= t[i][0]) {
                return t[i - 1][1] + (t[i - 1][0] - score) * (t[i][1] - t[i - 1][1]) / (t[i - 1][0] - t[i][0]);
            }
        }
        return t[t.length - 1][1];
    }

    /** Lines of a school in a province/track, newest year first. */
    public List<int[]> linesOf(int school, int province, int science) {
        List<int[]> list = new ArrayList<>();
        for (int[] l : lines) {
            if (l[0] == school && l[1] == province && l[2] == science) {
                list.add(l);
            }
        }
        list.sort((a, b) -> b[3] - a[3]);
        return list;
    }

    public int[] line(int school, int province, int science, int year) {
        for (int[] l : lines) {
            if (l[0] == school && l[1] == province && l[2] == science && l[3] == year) {
                return l;
            }
        }
        return null;
    }

    /** Expected line of a school: 0.6 × the latest year + 0.4 × the year before; -1 without data. */
    public double expectedLine(int school, int province, int science) {
        List<int[]> list = linesOf(school, province, science);
        if (list.isEmpty() || list.get(0)[3] != dataYear) {
            return -1;
        }
        return list.size() == 1 ? list.get(0)[4] : 0.6 * list.get(0)[4] + 0.4 * list.get(1)[4];
    }

    /** Admission probability in percent: logistic on the score minus the expected line (scale 8). */
    public double admitPercent(double diff) {
        double p = 100 / (1 + Math.exp(-diff / 8));
        return Math.max(1, Math.min(99, Math.round(p * 10) / 10.0));
    }

    public boolean isBenke(JsonObject school) {
        return school.get("level").getAsInt() == 1;
    }

    public String batchName(JsonObject school) {
        return isBenke(school) ? "本科批" : "专科批";
    }

    public int batchScore(int province, int science, int year, JsonObject school) {
        JsonArray a = root.getAsJsonObject("batch").getAsJsonArray(province + "-" + science + "-" + year);
        return a == null ? 0 : a.get(isBenke(school) ? 0 : 1).getAsInt();
    }

    public List<String> tagNames(JsonObject school) {
        List<String> names = new ArrayList<>();
        for (JsonElement t : school.getAsJsonArray("tags")) {
            String name = map("tags", t.getAsInt());
            names.add(name.isEmpty() ? map("tags2", t.getAsInt()) : name);
        }
        return names;
    }

    /** The "985 211 双一流" line: first-group tags only. */
    public String tagsLine(JsonObject school) {
        StringBuilder b = new StringBuilder();
        for (JsonElement t : school.getAsJsonArray("tags")) {
            String name = map("tags", t.getAsInt());
            if (!name.isEmpty()) {
                b.append(b.length() > 0 ? " " : "").append(name);
            }
        }
        return b.toString();
    }

    public boolean hasTag(JsonObject school, int tag) {
        for (JsonElement t : school.getAsJsonArray("tags")) {
            if (t.getAsInt() == tag) {
                return true;
            }
        }
        return false;
    }

    /** SchoolBean shape. */
    public JsonObject schoolBean(JsonObject s) {
        JsonObject b = new JsonObject();
        b.addProperty("id", s.get("id").getAsInt());
        b.addProperty("name", s.get("name").getAsString());
        b.addProperty("logo", "http:" + s.get("logo").getAsString());
        b.addProperty("from_name_app", s.get("from").getAsString());
        b.addProperty("tags_name_app", tagsLine(s));
        b.addProperty("province", shortName(s.get("province").getAsInt()));
        b.addProperty("property", map("categories", s.get("category").getAsInt()));
        b.addProperty("level", map("levels", s.get("level").getAsInt()));
        b.addProperty("tel", s.get("tel").getAsString());
        b.addProperty("admiss_url", s.get("admissUrl").getAsString());
        b.addProperty("url", s.get("url").getAsString());
        return b;
    }

    /** MajorSchoolBean.UniversityBean shape. */
    public JsonObject universityBean(JsonObject s) {
        JsonObject b = schoolBean(s);
        int province = s.get("province").getAsInt();
        b.addProperty("province", province);
        b.addProperty("city_name", s.get("city").getAsString());
        b.addProperty("property", s.get("category").getAsInt());
        b.addProperty("property_name", map("categories", s.get("category").getAsInt()));
        b.addProperty("level", s.get("level").getAsInt());
        b.addProperty("level_name", map("levels", s.get("level").getAsInt()));
        b.addProperty("belong", s.get("from").getAsString());
        JsonArray names = new JsonArray();
        tagNames(s).forEach(names::add);
        b.add("tags_name", names);
        return b;
    }

    /** MajorListBean shape of a category (parent 0) or a major. */
    public JsonObject majorListBean(JsonObject m, int parent) {
        JsonObject b = new JsonObject();
        b.addProperty("id", m.get("id").getAsInt());
        b.addProperty("majorId", m.get("id").getAsInt());
        b.addProperty("title", m.get("name").getAsString());
        b.addProperty("realTitle", m.get("name").getAsString());
        b.addProperty("majorCode", m.get("code").getAsString());
        b.addProperty("majorLevel", m.get("level").getAsInt());
        b.addProperty("parentId", parent);
        b.addProperty("parentCode", parent == 0 ? "" : categories.get(parent).get("code").getAsString());
        b.addProperty("status", 1);
        return b;
    }
}
