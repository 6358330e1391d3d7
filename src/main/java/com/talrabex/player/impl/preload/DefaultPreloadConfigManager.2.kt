package com.talrabex.player.impl.preload

private const val mDefaultPreloadConfigJson: String =
    "{\n" +
            "        \"audio_grade\": 1.5,\n" +
            "        \"startup\": [\n" +
            "            {\n" +
            "                \"offset\": 0,\n" +
            "                \"count\": 2,\n" +
            "                \"type\": \"audio\",\n" +
            "                \"size\": 800\n" +
            "            },\n" +
            "            {\n" +
            "                \"offset\": 0,\n" +
            "                \"count\": 2,\n" +
            "                \"type\": \"audio\",\n" +
            "                \"media_tag\": {\n" +
            "                    \"name\": \"long_video\"\n" +
            "                },\n" +
            "                \"size\": 800\n" +
            "            },\n" +
            "            {\n" +
            "                \"offset\": 0,\n" +
            "                \"count\": 2,\n" +
            "                \"type\": \"video\",\n" +
            "                \"size\": 800\n" +
            "            },\n" +
            "            {\n" +
            "                \"offset\": 0,\n" +
            "                \"count\": 2,\n" +
            "                \"type\": \"video\",\n" +
            "                \"media_tag\": {\n" +
            "                    \"name\": \"long_video\"\n" +
            "                },\n" +
            "                \"size\": 800\n" +
            "            }\n" +
            "        ],\n" +
            "        \"foreground_playing\": {\n" +
            "            \"stop_threshold\": 5,\n" +
            "            \"resume_threshold\": 20,\n" +
            "            \"tasks\": [\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"audio\",\n" +
            "                    \"size\": 240\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"audio\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 240\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"size\": 600\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 600\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 100,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 3,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"size\": 1500\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 100,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 3,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 1500\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        \"background_playing\": {\n" +
            "            \"stop_threshold\": 5,\n" +
            "            \"resume_threshold\": 20,\n" +
            "            \"tasks\": [\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 1,\n" +
            "                    \"type\": \"audio\",\n" +
            "                    \"size\": 1000\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 1,\n" +
            "                    \"type\": \"audio\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 1000\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 1,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"size\": 1000\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 10,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 1,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 1000\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 100,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"audio\",\n" +
            "                    \"size\": 2500\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 100,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"audio\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 2500\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 100,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"size\": 2500\n" +
            "                },\n" +
            "                {\n" +
            "                    \"download_progress\": 100,\n" +
            "                    \"offset\": 1,\n" +
            "                    \"count\": 5,\n" +
            "                    \"type\": \"video\",\n" +
            "                    \"media_tag\": {\n" +
            "                        \"name\": \"long_video\"\n" +
            "                    },\n" +
            "                    \"size\": 2500\n" +
            "                }\n" +
            "            ]\n" +
            "        },\n" +
            "        \"audio_exponent\": [\n" +
            "            {\n" +
            "                \"quality\": [\n" +
            "                    \"lossless\",\n" +
            "                    \"spatial\"\n" +
            "                ],\n" +
            "                \"exponent\": 4\n" +
            "            },\n" +
            "            {\n" +
            "                \"quality\": [\n" +
            "                    \"highest\"\n" +
            "                ],\n" +
            "                \"exponent\": 2\n" +
            "            },\n" +
            "            {\n" +
            "                \"quality\": [\n" +
            "                    \"higher\"\n" +
            "                ],\n" +
            "                \"exponent\": 1\n" +
            "            },\n" +
            "            {\n" +
            "                \"quality\": [\n" +
            "                    \"medium\"\n" +
            "                ],\n" +
            "                \"exponent\": 0\n" +
            "            }\n" +
            "        ]\n" +
            "    }"
