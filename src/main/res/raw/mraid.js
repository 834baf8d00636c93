// placeholder: the ad networks' MRAID bridge is not rebuilt
window.mraid = {};
