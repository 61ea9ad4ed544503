package com.calvivik.inventariofree;

public final class R {

    public static final class anim {
        public static final int flip_horizontal_in = 2130903040;
        public static final int flip_horizontal_out = 2130903041;
        public static final int overlap_up_in = 2130903042;
        public static final int overlap_up_out = 2130903043;
        public static final int separate_down_in = 2130903044;
        public static final int separate_down_out = 2130903045;
        public static final int slide_left_in = 2130903046;
        public static final int slide_left_out = 2130903047;
        public static final int slide_right_in = 2130903048;
        public static final int slide_right_out = 2130903049;
    }

    public static final class attr {
    }

    public static final class drawable {
        public static final int about_29 = 2130837504;
        public static final int acceptar_48 = 2130837505;
        public static final int activandroid_2_break_40 = 2130837506;
        public static final int activandroid_2_btn_std_33_np3_9_6_10_10_selector = 2130837507;
        public static final int activandroid_2_btn_std_33_np3_9_6_10_10_selectordisabled = 2130837508;
        public static final int activandroid_2_btn_std_33_np3_9_6_10_10_selectorfocus = 2130837509;
        public static final int activandroid_2_btn_std_33_np3_9_6_10_10_selectornormal = 2130837510;
        public static final int activandroid_2_btn_std_33_np3_9_6_10_10_selectorpressed = 2130837511;
        public static final int activandroid_2_btn_std_62_np3_9_6_10_10_selector = 2130837512;
        public static final int activandroid_2_btn_std_62_np3_9_6_10_10_selectordisabled = 2130837513;
        public static final int activandroid_2_btn_std_62_np3_9_6_10_10_selectorfocus = 2130837514;
        public static final int activandroid_2_btn_std_62_np3_9_6_10_10_selectornormal = 2130837515;
        public static final int activandroid_2_btn_std_62_np3_9_6_10_10_selectorpressed = 2130837516;
        public static final int activandroid_2_edt_34_np3_10_10_10_10_selector = 2130837517;
        public static final int activandroid_2_edt_34_np3_10_10_10_10_selectordisabled = 2130837518;
        public static final int activandroid_2_edt_34_np3_10_10_10_10_selectorfocus = 2130837519;
        public static final int activandroid_2_edt_34_np3_10_10_10_10_selectornormal = 2130837520;
        public static final int activandroid_2_edt_34_np3_10_10_10_10_selectorpressed = 2130837521;
        public static final int activandroid_2_progbar_activ_55_np3_4_4_4_4 = 2130837522;
        public static final int activandroid_2_progbar_bg_56_np3_4_4_4_4 = 2130837523;
        public static final int activandroid_2_rollover_41 = 2130837524;
        public static final int activandroid_2_select_42_np3_4_4_4_4_selector = 2130837525;
        public static final int activandroid_2_select_42_np3_4_4_4_4_selectordisabled = 2130837526;
        public static final int activandroid_2_select_42_np3_4_4_4_4_selectorfocus = 2130837527;
        public static final int activandroid_2_select_42_np3_4_4_4_4_selectornormal = 2130837528;
        public static final int activandroid_2_select_42_np3_4_4_4_4_selectorpressed = 2130837529;
        public static final int afegir_25 = 2130837530;
        public static final int afegirbd_35 = 2130837531;
        public static final int backspace_51 = 2130837532;
        public static final int barraverda_43 = 2130837533;
        public static final int bg_iges_46 = 2130837534;
        public static final int borrarinventario_14 = 2130837535;
        public static final int brossa_49 = 2130837536;
        public static final int ca_tech06_52_np3_12_12_12_12 = 2130837537;
        public static final int calculadora_6 = 2130837538;
        public static final int camarafoto_27 = 2130837539;
        public static final int cancelar_21 = 2130837540;
        public static final int capbarrafonsverda_63 = 2130837541;
        public static final int configurarbd_36 = 2130837542;
        public static final int correuelectronic_59 = 2130837543;
        public static final int creu_18 = 2130837544;
        public static final int desmarcartots_44 = 2130837545;
        public static final int documentsassociats_5 = 2130837546;
        public static final int efectuarinventario_10 = 2130837547;
        public static final int enviardatos_57 = 2130837548;
        public static final int esborrarbd_37 = 2130837549;
        public static final int exportarinventario_13 = 2130837550;
        public static final int filtre_8 = 2130837551;
        public static final int flagca_31 = 2130837552;
        public static final int flagen_17 = 2130837553;
        public static final int flages_28 = 2130837554;
        public static final int flagfr_23 = 2130837555;
        public static final int guardar_32 = 2130837556;
        public static final int idioma_53 = 2130837557;
        public static final int importarproductos_22 = 2130837558;
        public static final int impressora_60 = 2130837559;
        public static final int imprimirinventario_4 = 2130837560;
        public static final int indicadormodificat3_45 = 2130837561;
        public static final int inventario_2_30 = 2130837562;
        public static final int inventario_3 = 2130837563;
        public static final int inventariofree_1 = 2130837564;
        public static final int licencia_61 = 2130837565;
        public static final int lupa_20 = 2130837566;
        public static final int lupainc_24 = 2130837567;
        public static final int microfon_50 = 2130837568;
        public static final int mostrarseleccionats_12 = 2130837569;
        public static final int mostrartots_16 = 2130837570;
        public static final int ordenar_19 = 2130837571;
        public static final int panelsuperior_38 = 2130837572;
        public static final int poneracero_26 = 2130837573;
        public static final int popup_58_np3_20_13_15_17 = 2130837574;
        public static final int salir_9 = 2130837575;
        public static final int secciodesplegada_11 = 2130837576;
        public static final int seleccionarbd_39 = 2130837577;
        public static final int sortir_54 = 2130837578;
        public static final int tancar_back_7 = 2130837579;
        public static final int veureminiatures_47 = 2130837580;
        public static final int visualizarinventario_2 = 2130837581;
        public static final int wm_rupture_off = 2130837582;
        public static final int wm_rupture_on = 2130837583;
    }

    public static final class raw {
        public static final int build_info = 2130968576;
        public static final int inventario = 2130968577;
        public static final int inventario_15 = 2130968578;
    }

    public static final class string {
        public static final int app_name = 2131034112;
        public static final int splashscreen_message = 2131034114;
        public static final int splashscreen_title = 2131034113;
        public static final int splashscreen_version = 2131034115;
    }
}
