// Stand-in for the campus backend (http://campus-server.example:8080), which cannot be had here.
// Test-only: the stand-in's fixed tables (school, services, about/privacy HTML) and its PNG drawing.
package campusserver;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Random;

import javax.imageio.ImageIO;

final class CampusAssets {
    static { System.setProperty("java.awt.headless", "true"); }

    private CampusAssets() {}

    /** {kind, id, name, parent}: colleges by userType (4 高职, 5 中职), majors by college, classes by major, teachers by classes. */
    static final Object[][] SCHOOL = {
            {"college", "101", "信息工程学院", "4"}, {"college", "102", "经济管理学院", "4"}, {"college", "201", "中职部", "5"},
            {"major", "1011", "软件技术", "101"}, {"major", "1012", "计算机网络技术", "101"},
            {"major", "1021", "会计", "102"}, {"major", "1022", "电子商务", "102"}, {"major", "2011", "计算机应用", "201"},
            {"class", "10111", "软件2101班", "1011"}, {"class", "10112", "软件2102班", "1011"},
            {"class", "10121", "网络2101班", "1012"}, {"class", "10211", "会计2101班", "1021"},
            {"class", "10221", "电商2101班", "1022"}, {"class", "20111", "计应2101班", "2011"},
            {"teacher", "T1001", "李明", "10111,10112"}, {"teacher", "T1002", "王芳", "10111,10121"},
            {"teacher", "T1003", "赵强", "10211,10221"}, {"teacher", "T1004", "陈静", "20111"},
    };

    /** {id, type code (173-182, see FwFragment), name, pinyin initials, description, use count}. */
    static final String[][] SERVICES = {
            {"101", "173", "学生请假", "xsqj", "在线提交请假申请，辅导员审批后生效。", "120"},
            {"102", "173", "奖助学金", "zzxj", "奖学金、助学金的申请与评定结果查询。", "64"},
            {"103", "173", "宿舍报修", "ssbx", "宿舍水电、门窗、家具的报修与进度查询。", "98"},
            {"104", "173", "学籍信息", "xjxx", "查看本人学籍、学业进度等信息。", "35"},
            {"105", "173", "心理咨询", "xlzx", "预约心理健康中心的咨询时间。", "12"},
            {"201", "174", "课表查询", "kbcx", "按周查看本人课表与上课地点。", "150"},
            {"202", "174", "成绩查询", "cjcx", "查询各学期课程成绩与绩点。", "140"},
            {"203", "174", "考试安排", "ksap", "查看考试时间、考场与座位号。<img src=\"{base}/img/placeholder?w=600&h=300&text=203\" height=\"300\">", "88"},
            {"204", "174", "选课中心", "xkzx", "公选课的在线选课与退选。", "76"},
            {"301", "175", "学费缴纳", "xfjn", "在线缴纳学费、住宿费。", "55"},
            {"302", "175", "财务查询", "cwcx", "查询缴费记录与报销进度。", "21"},
            {"401", "176", "公文流转", "gwlz", "校内公文的起草、审批与流转。", "40"},
            {"402", "176", "会议通知", "hytz", "查看与回执校内会议通知。", "18"},
            {"501", "177", "工资查询", "gzcx", "查询每月工资条。", "33"},
            {"502", "177", "人事档案", "rsda", "查看本人人事档案信息。", "9"},
            {"601", "178", "校园卡充值", "xykcz", "校园卡在线充值与消费记录。", "130"},
            {"602", "178", "失物招领", "swzl", "发布与查询失物招领信息。", "27"},
            {"603", "178", "校车时刻", "xcsk", "校区间班车的时刻表。", "15"},
            {"701", "179", "图书借阅", "tsjy", "图书检索、续借与借阅记录。", "70"},
            {"702", "179", "场馆预约", "cgyy", "体育场馆、自习室的在线预约。", "44"},
            {"801", "180", "校园网自助", "xywzz", "校园网账号开通、缴费与密码重置。", "60"},
            {"802", "180", "邮箱申请", "yxsq", "申请学校邮箱账号。", "8"},
            {"901", "181", "统一身份认证", "tysfrz", "统一身份认证账号管理。", "25"},
            {"1001", "182", "校历", "xl", "本学年校历。", "30"},
            {"1002", "182", "通讯录", "txl", "校内各部门联系电话。", "20"},
    };

    static final String[] TOPICS = {"期末考试安排", "运动会报名", "寒假放假", "图书馆开放时间调整", "校园网升级", "奖学金评定", "消防安全演练"};

    static String topic(int i) { return TOPICS[i % TOPICS.length]; }

    static final String ABOUT = "<h3>关于我们</h3><p>数字化校园 App 为全校师生提供通知公告、新闻资讯和一站式服务。</p><p>当前版本：{version}</p>";
    static final String PRIVACY = "<h3>隐私政策</h3><p>我们仅收集提供校园服务所必需的信息（账号、姓名、联系方式），"
            + "不会向第三方出售或提供您的个人信息。</p><p>如有疑问请通过“App反馈”联系我们。</p>";

    // ---- PNG drawing (headless java.awt) ----

    /** 3x5 digit glyphs, row-major, used when no font can be drawn (e.g. a JDK without fonts). */
    private static final int[] DIGITS = {0x7B6F, 0x2C97, 0x73E7, 0x73CF, 0x5BC9, 0x79CF, 0x79EF, 0x7249, 0x7BEF, 0x7BCF};

    static byte[] captchaPng(String code) {
        Random rnd = new Random();
        BufferedImage img = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF3F6FA));
        g.fillRect(0, 0, 120, 40);
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + rnd.nextInt(80), 150 + rnd.nextInt(80), 150 + rnd.nextInt(80)));
            g.drawLine(rnd.nextInt(120), rnd.nextInt(40), rnd.nextInt(120), rnd.nextInt(40));
        }
        text(g, code, 10, 30, 28, new Color(0x1F4E8C), rnd);
        return png(img, g);
    }

    static byte[] placeholderPng(int w, int h, String label) {
        w = Math.max(8, Math.min(w, 2000));
        h = Math.max(8, Math.min(h, 2000));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x3A7BD5 ^ (label.hashCode() & 0x3F3F3F)));
        g.fillRect(0, 0, w, h);
        text(g, label, 8, h / 2 + h / 8, Math.max(10, h / 4), Color.WHITE, null);
        return png(img, g);
    }

    /** Draws with a font; falls back to block digits when fonts are unavailable. */
    private static void text(Graphics2D g, String s, int x, int baseline, int size, Color color, Random jitter) {
        g.setColor(color);
        try {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, size));
            int step = jitter == null ? 0 : size * 3 / 4 + 2;
            if (step == 0) { g.drawString(s, x, baseline); return; }
            for (int i = 0; i < s.length(); i++) {
                Graphics2D c = (Graphics2D) g.create();
                c.rotate((jitter.nextDouble() - 0.5) * 0.5, x + i * step + size / 3.0, baseline - size / 3.0);
                c.drawString(String.valueOf(s.charAt(i)), x + i * step, baseline + jitter.nextInt(5) - 2);
                c.dispose();
            }
        } catch (Throwable noFonts) {
            int cell = Math.max(2, size / 5), cx = x;
            for (char ch : s.toCharArray()) {
                if (ch >= '0' && ch <= '9')
                    for (int b = 0; b < 15; b++)
                        if ((DIGITS[ch - '0'] >> (14 - b) & 1) == 1) g.fillRect(cx + (b % 3) * cell, baseline - 5 * cell + (b / 3) * cell, cell, cell);
                cx += 4 * cell;
            }
        }
    }

    private static byte[] png(BufferedImage img, Graphics2D g) {
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
