/*
 * Supplies fixed catalogues of music links: each static method builds a new ArrayList of
 * BasicModel entries from hard-coded strings, with no network access and no state shared between
 * calls. Every entry takes three strings. The first is a display label. The second is a short
 * "gen_N" key for genres, an image URL for charts, moods and activities, and empty for
 * recommendations. The third is a YouTube link. The four grid methods share one shape: six entries
 * always, then a longer tail added only when the caller passes 1. Because each call allocates its
 * own list, callers may sort or trim the result without affecting later calls.
 */
package com.player.free.gomusic.manager;

import android.content.Context;

import com.player.free.gomusic.model.BasicModel;

import java.util.ArrayList;

/**
 * The constructor stores a Context, yet every list method is static and reads no instance field,
 * so the lists can be fetched without creating an instance at all.
 */
public class GoMusicManager {
  private Context context;
  public GoMusicManager(Context context) {
    this.context = context;
  }

  /**
   * Returns exactly two entries; both have empty strings in the first two slots, so only the
   * third, a YouTube watch link carrying a list parameter, holds any data.
   */
  public static ArrayList<BasicModel> getRecommendation() {
    ArrayList<BasicModel> pagerInfos = new ArrayList<>();
    pagerInfos.add(new BasicModel("", "", "https://www.youtube.com/watch?v=kJQP7kiw5Fk&index=1&list=TLGGVvtyTRaSyDQyODA5MjAxNw"));
    pagerInfos.add(new BasicModel("", "", "https://www.youtube.com/watch?v=3tmd-ClpJxA&list=PLFgquLnL59alCl_2TQvOiD5Vgm1hCaGSI"));
    return pagerInfos;
  }

  /**
   * The flag is compared with 1 only: getGenres(1) returns all 11 genres, while 0, 2 or -1 each
   * return just the first six, Pop through Hip Hop, in that order.
   */
  public static ArrayList<BasicModel> getGenres(int isShowAll) {
    ArrayList<BasicModel> gridInfos = new ArrayList<>();
    // The second string here is a short key of the form gen_N, with N counting up from 1, whereas
    // the other grid methods put an image URL in that slot.
    gridInfos.add(new BasicModel("Pop", "gen_1", "https://www.youtube.com/playlist?list=PLDcnymzs18LW7OibiYJSnFkxpvwdBcOTQ"));
    gridInfos.add(new BasicModel("Trap", "gen_2", "https://www.youtube.com/playlist?list=PL0zQrw6ZA60Z4WnG4tyC0LMyGIr2alcRm"));
    gridInfos.add(new BasicModel("Latin", "gen_3", "https://www.youtube.com/playlist?list=PLcfQmtiAG0X9-sL89pq1Js7amhiPXNQwp"));
    gridInfos.add(new BasicModel("EDM ", "gen_4", "https://www.youtube.com/playlist?list=PLFPg_IUxqnZNxf1Mc0v-C_F2m90wqoxhL"));
    gridInfos.add(new BasicModel("K-Pop", "gen_5", "https://www.youtube.com/playlist?list=PLTDluH66q5mpm-Bsq3GlwjMOHITt2bwXE"));
    // Unlike the other genre entries, this one links to a YouTube channel page rather than a
    // playlist, so code that opens these links receives both URL shapes.
    gridInfos.add(new BasicModel("Hip Hop", "gen_6", "https://www.youtube.com/channel/UCUnSTiCHiHgZA9NQUG6lZkQ"));
    // Entries added inside this block always come after the first six, so the short list is a
    // prefix of the full list and positions 0 to 5 match in both.
    if (isShowAll == 1) {
      gridInfos.add(new BasicModel("Dance", "gen_7", "https://www.youtube.com/playlist?list=PLAbgvCHP0gRZqwsesdqxF_KJkLj-SKZ-Q"));
      gridInfos.add(new BasicModel("Rock", "gen_8", "https://www.youtube.com/playlist?list=PLhd1HyMTk3f5PzRjJzmzH7kkxjfdVoPPj"));
      gridInfos.add(new BasicModel("R&B", "gen_9", "https://www.youtube.com/playlist?list=PLWNXn_iQ2yrKzFcUarHPdC4c_LPm-kjQy"));
      gridInfos.add(new BasicModel("Jazz", "gen_10", "https://www.youtube.com/playlist?list=PLVXq77mXV53-Np39jM456si2PeTrEm9Mj"));
      gridInfos.add(new BasicModel("Disco", "gen_11", "https://www.youtube.com/playlist?list=PLtYHnS0mhkb_MbkgZWxSf0Xq86GBntVPu"));
    }
    return gridInfos;
  }

  /**
   * Same flag rule as getGenres: 1 yields 10 chart entries, and any other value yields the first
   * six, Billboard through BBC UK.
   */
  public static ArrayList<BasicModel> getCharts(int isShowAll) {
    ArrayList<BasicModel> gridInfos = new ArrayList<>();
    // Chart entries carry an image URL as the second string and, as the third, a YouTube watch
    // link with a list parameter, pointing at one video inside a playlist.
    gridInfos.add(new BasicModel("Billboard", "http://media.example/c451-2017-06-27-14-19-13/soft/micro/nav/module/icon/Op9tZgQv.png_w240.jpg", "https://www.youtube.com/watch?v=3tmd-ClpJxA&index=2&list=PL-8Ymg-LpWQuflr-XcmjrEQaBY2gVxwpS"));
    gridInfos.add(new BasicModel("Spotify", "http://media.example/bace-2017-06-28-15-25-20/soft/micro/nav/module/icon/WbDe7xAh.png_w240.jpg", "https://www.youtube.com/watch?v=J_ub7Etch2U&list=PLF1dWp7Ygy6RJJDq4NlD_X6GvivUlW9bC"));
    gridInfos.add(new BasicModel("iTunes", "http://media.example/293c-2017-06-27-14-20-24/soft/micro/nav/module/icon/6lEgrF0y.png_w240.jpg", "https://www.youtube.com/watch?v=tt2k8PGm-TI&list=PLn4GvABOzCQu9fJA_aQD-yamSt5uwkzyc"));
    gridInfos.add(new BasicModel("Trap Nation ", "http://media.example/soft/micro/nav/module/icon/2GgKLu9l0a.jpg_w240.jpg", "https://www.youtube.com/watch?v=mKzLoZFz8PE&list=PLC1og_v3eb4hrv4wsqG1G5dsNZh9bIscJ"));
    gridInfos.add(new BasicModel("Beatport", "http://media.example/3e1a-2017-06-27-15-07-05/soft/micro/nav/module/icon/8j3abbUc.png_w240.jpg", "https://www.youtube.com/watch?v=tSJSVmfaMCs&list=PLMmqTuUsDkRIqz8Z-YlOLsDSB9nb0A_vn"));
    gridInfos.add(new BasicModel("BBC UK", "http://media.example/7597-2017-06-27-14-19-40/soft/micro/nav/module/icon/v06ev3N9.png_w240.jpg", "https://www.youtube.com/watch?v=J_ub7Etch2U&list=PL2vrmw2gup2Jre1MK2FL72rQkzbQzFnFM"));
    // Only the exact value 1 appends these four, giving 6 + 4 = 10 entries.
    if (isShowAll == 1) {
      gridInfos.add(new BasicModel("Channel V", "http://media.example/97f7-2017-06-27-14-24-46/soft/micro/nav/module/icon/h3xge1bx.png_w240.jpg", "https://www.youtube.com/watch?v=kJQP7kiw5Fk&list=PL3vX977o7dRyvzXT452Zo-rQC3g7wOzqB"));
      gridInfos.add(new BasicModel("Oricon J-pop", "http://media.example/245c-2017-06-27-16-28-43/soft/micro/nav/module/icon/2gs02B4Q.png_w240.jpg", "https://www.youtube.com/watch?v=KrjqhCEgGTI&list=PLBSvleni5is2CH0UyAGoIoqAQBnOy-FTO&index=2"));
      gridInfos.add(new BasicModel("Mnet K-pop", "http://media.example/bb62-2017-06-27-14-21-25/soft/micro/nav/module/icon/FfE4ukg7.png_w240.jpg", "https://www.youtube.com/watch?v=p0JNeyqq8rQ&list=PL2HEDIx6Li8jGsqCiXUq9fzCqpH99qqHV"));
      gridInfos.add(new BasicModel("Hito Chinese", "http://media.example/4dd6-2017-06-27-14-26-28/soft/micro/nav/module/icon/pAs58tmW.png_w240.jpg", "https://www.youtube.com/watch?v=aa2AhDaK_iY&list=PLsyOSbh5bs15OXJIigNdRgK0za-JXwhz1"));
    }
    return gridInfos;
  }

  /**
   * With isShowAll equal to 1 this returns 12 moods: the six base ones plus six more, Romantic
   * through Calm. Any other value returns the six base moods.
   */
  public static ArrayList<BasicModel> getMood(int isShowAll) {
    ArrayList<BasicModel> gridInfos = new ArrayList<>();
    gridInfos.add(new BasicModel("Happy", "http://media.example/f152-2017-06-26-22-09-34/soft/micro/nav/module/icon/kLiMkZNb.png_w240.jpg", "https://www.youtube.com/watch?v=hT_nvWreIhg&list=PLhGO2bt0EkwvRUioaJMLxrMNhU44lRWg8"));
    gridInfos.add(new BasicModel("Sweet", "http://media.example/b8fc-2017-06-26-22-09-58/soft/micro/nav/module/icon/zlJUKKDW.png_w240.jpg", "https://www.youtube.com/watch?v=m3Ztq2hu5Kg&list=PLt8nGrP6uU-HojiVEAB00Enb9NW643ezp"));
    gridInfos.add(new BasicModel("Hear-broken", "http://media.example/653e-2017-06-26-22-11-59/soft/micro/nav/module/icon/sTcay4Ii.png_w240.jpg", "https://www.youtube.com/watch?v=8v_4O44sfjM&list=PLkFeuUTpU3wTFVHOVPSrCYySHm9m2j6XN"));
    gridInfos.add(new BasicModel("Motivational ", "http://media.example/9209-2017-06-26-22-12-36/soft/micro/nav/module/icon/yBBBKkNg.png_w240.jpg", "https://www.youtube.com/watch?v=hT_nvWreIhg&list=PLhGO2bt0EkwvRUioaJMLxrMNhU44lRWg8"));
    gridInfos.add(new BasicModel("Soft & Relaxing", "http://media.example/d91c-2017-06-26-22-13-18/soft/micro/nav/module/icon/UIS3BJ8R.png_w240.jpg", "https://www.youtube.com/watch?v=pB-5XG-DbAA&list=PL6AeZa4T0tSfvXgYripHQLPr3mtdqk-HX"));
    gridInfos.add(new BasicModel("Lonely", "http://media.example/e981-2017-06-26-22-15-56/soft/micro/nav/module/icon/WI7PKQr9.png_w240.jpg", "https://www.youtube.com/watch?v=ClU3fctbGls&list=PLGoCPtHY448ekqpLZmMT-AvA5aOKza4Go"));
    if (isShowAll == 1) {
      gridInfos.add(new BasicModel("Romantic", "http://media.example/f232-2017-06-26-22-14-57/soft/micro/nav/module/icon/1MqeI8qQ.png_w240.jpg", "https://www.youtube.com/watch?v=dJ8VjyPw0qY&list=PLRNGf69jPtYLyoCALT1l1_5H6O2AaqkAH"));
      gridInfos.add(new BasicModel("Miss You", "http://media.example/201c-2017-06-26-22-15-26/soft/micro/nav/module/icon/0KM0XiKv.png_w240.jpg", "https://www.youtube.com/watch?v=0G3_kG5FFfQ&list=PL6onCQ7SIRKas5oBUi0ylBiXKoypaKBW4"));
      gridInfos.add(new BasicModel("Refreshed", "http://media.example/7b56-2017-06-26-22-13-55/soft/micro/nav/module/icon/nDo2wTyn.png_w240.jpg", "https://www.youtube.com/watch?v=papuvlVeZg8&list=PLNyF4u9mdcWo3Gy6k_UGxzzcwacLqF0Pi"));
      gridInfos.add(new BasicModel("Moved", "http://media.example/a5ea-2017-06-26-22-16-41/soft/micro/nav/module/icon/Er1Tjb91.png_w240.jpg", "https://www.youtube.com/watch?v=UAWcs5H-qgQ&list=PLzzwfO_D01M4nNqJKR828zz6r2wGikC5a"));
      gridInfos.add(new BasicModel("Reminiscence", "http://media.example/83b9-2017-06-26-22-17-16/soft/micro/nav/module/icon/4CLxs2yC.png_w240.jpg", "https://www.youtube.com/watch?v=OUz0T7ixeEk&list=PL2D1cxeX5H2_tf7ODlXYu9SJ6SO0y4ySW"));
      gridInfos.add(new BasicModel("Calm", "http://media.example/9d85-2017-06-26-22-17-45/soft/micro/nav/module/icon/Nc0lr4gQ.png_w240.jpg", "https://www.youtube.com/watch?v=8inJtTG_DuU&list=PLgKDEvAN_N2wF8bX1Cp-QtRkArhEytAx2"));
    }
    return gridInfos;
  }

  /**
   * With isShowAll equal to 1 this returns 9 activities: the six base ones plus Sleep, Late night
   * and Gaming. Any other value returns the six base entries.
   */
  public static ArrayList<BasicModel> getActivities(int isShowAll) {
    ArrayList<BasicModel> gridInfos = new ArrayList<>();
    gridInfos.add(new BasicModel("Workout", "http://media.example/7042-2017-06-26-21-58-26/soft/micro/nav/module/icon/w4ifhJUl.png_w240.jpg", "https://www.youtube.com/watch?v=qPTfXwPf_HM&list=PLChOO_ZAB22WuyDODJ3kjJiU0oQzWOTyb"));
    gridInfos.add(new BasicModel("Morning", "http://media.example/6843-2017-06-26-21-59-16/soft/micro/nav/module/icon/CgKKkmyK.png_w240.jpg", "https://www.youtube.com/watch?v=0yW7w8F2TVA&list=PLHwn8cKeb1J2TOechY-gogb9DZNwIwzIJ"));
    gridInfos.add(new BasicModel("Travel", "http://media.example/2230-2017-06-26-22-02-21/soft/micro/nav/module/icon/djbbDOSV.png_w240.jpg", "https://www.youtube.com/watch?v=CTFtOOh47oo&list=PLw-VjHDlEOgsqXyMWCuM-E7Ft-Fns_gn5"));
    gridInfos.add(new BasicModel("Pub", "http://media.example/e81e-2017-06-26-22-05-51/soft/micro/nav/module/icon/XbN2fhmF.png_w240.jpg", "https://www.youtube.com/watch?v=e82VE8UtW8A&list=PL127EBAC6281CC2E3"));
    gridInfos.add(new BasicModel("Reading", "http://media.example/5356-2017-06-26-22-00-05/soft/micro/nav/module/icon/ag8Z7kqv.png_w240.jpg", "https://www.youtube.com/watch?v=ztyx81cZRbc&list=PLOzlQzU-yr65nTKt7tEbHBnnd0AiGJoqZ"));
    gridInfos.add(new BasicModel("High tea", "http://media.example/6e86-2017-06-26-22-03-33/soft/micro/nav/module/icon/0GeMTelT.png_w240.jpg", "https://www.youtube.com/watch?v=kSE15tLBdso&list=PLRb-5mC4V_Lop8KLXqSqMv4_mqw5M9jjW"));
    if (isShowAll == 1) {
      gridInfos.add(new BasicModel("Sleep", "http://media.example/abce-2017-06-26-22-06-35/soft/micro/nav/module/icon/uBwyqTi3.png_w240.jpg", "https://www.youtube.com/watch?v=JOL5UuvCA78&list=PLl28ky4zTcricJ6TA8trUGf7tmfGl1FFf"));
      gridInfos.add(new BasicModel("Late night", "http://media.example/5d3c-2017-06-26-22-02-56/soft/micro/nav/module/icon/qHoz0aij.png_w240.jpg", "https://www.youtube.com/watch?v=lp-EO5I60KA&list=PLo3pNg0eiPc_JHZ-1jjCYbup7_rT3CBl8"));
      gridInfos.add(new BasicModel("Gaming", "http://media.example/d874-2017-06-26-22-01-55/soft/micro/nav/module/icon/19zdj7OS.png_w240.jpg", "https://www.youtube.com/watch?v=4Q46xYqUwZQ&list=PL08B5FA401C541429"));
    }
    return gridInfos;
  }
}
